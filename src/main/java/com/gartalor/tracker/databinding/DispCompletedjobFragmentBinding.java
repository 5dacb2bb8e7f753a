/*
 * Gives typed handles to the views of the disp_completedjob_fragment layout, so callers read
 * fields instead of looking views up by ID. Control runs from either inflate overload into bind,
 * which looks up each required ID under the root once and passes every result to the private
 * constructor. The fields are final, so a binding keeps the same view references for its whole
 * life. If a required view is absent, creation stops with a NullPointerException naming its ID. A
 * root that is not a CoordinatorLayout fails at a cast instead.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispCompletedjobFragmentBinding implements ViewBinding {
  /**
   * Holds the inflated or bound root. It is returned by getRoot and is the same object that
   * comIDCL refers to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is set once from a lookup in bind that found a view, so none is null
   * on a constructed binding. Callers may change the views' state, but they cannot replace the
   * references.
   */
  @NonNull
  public final RelativeLayout actionIDRL;

  @NonNull
  public final EditText actiontakenIDET;

  @NonNull
  public final RelativeLayout callPayLD;

  @NonNull
  public final AutoCompleteTextView callPaySP;

  @NonNull
  public final RelativeLayout callPaymntLD;

  @NonNull
  public final AutoCompleteTextView callPaymntSP;

  @NonNull
  public final LinearLayout chequeLLID;

  @NonNull
  public final LinearLayout cmImageRLID;

  @NonNull
  public final TextView comAddnoteIDTV;

  @NonNull
  public final TextView comAddsignIDTV;

  @NonNull
  public final TextView comClearsignIDTV;

  @NonNull
  public final EditText comDesignationETID;

  /**
   * Not looked up by ID: bind fills it by casting the root itself. It therefore always equals the
   * value getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout comIDCL;

  @NonNull
  public final ScrollView comIDSV;

  @NonNull
  public final Button comImage1BTID;

  @NonNull
  public final Button comImage2BTID;

  @NonNull
  public final Button comImage3BTID;

  @NonNull
  public final Button comImage4BTID;

  @NonNull
  public final LinearLayout comLccLLID;

  @NonNull
  public final EditText comNameETID;

  @NonNull
  public final EditText comNoteIDET;

  @NonNull
  public final LinearLayout comPhotoIDLL;

  @NonNull
  public final EditText comRemarksETID;

  @NonNull
  public final LinearLayout comSignIDLL;

  @NonNull
  public final LinearLayout comStdLLID;

  @NonNull
  public final Button comSubmitIDBTn;

  @NonNull
  public final ImageView comTakphotoIDIV;

  @NonNull
  public final ImageView comUpphotoIDIV;

  @NonNull
  public final LinearLayout comWnoteIDLL;

  @NonNull
  public final LinearLayout comWphotoIDLL;

  @NonNull
  public final LinearLayout comWsignIDLL;

  @NonNull
  public final LinearLayout comWstarIDLL;

  /**
   * Five numbered pairs of image views, each with a plain and a "No" variant. All ten are
   * required, and each is resolved separately by bind.
   */
  @NonNull
  public final ImageView comstar1IDIV;

  @NonNull
  public final ImageView comstar1NoIDIV;

  @NonNull
  public final ImageView comstar2IDIV;

  @NonNull
  public final ImageView comstar2NoIDIV;

  @NonNull
  public final ImageView comstar3IDIV;

  @NonNull
  public final ImageView comstar3NoIDIV;

  @NonNull
  public final ImageView comstar4IDIV;

  @NonNull
  public final ImageView comstar4NoIDIV;

  @NonNull
  public final ImageView comstar5IDIV;

  @NonNull
  public final ImageView comstar5NoIDIV;

  @NonNull
  public final LinearLayout conStdSntLLID;

  @NonNull
  public final EditText enquiryIDET;

  @NonNull
  public final RelativeLayout enquiryIDRL;

  @NonNull
  public final EditText payChequeamountETID;

  @NonNull
  public final EditText payChequedateETID;

  @NonNull
  public final EditText payChequenumberETID;

  @NonNull
  public final RelativeLayout purposeIDRL;

  /**
   * Unlike most fields here, this name matches its layout ID unchanged, because the ID has no
   * underscores or suffixes to convert.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final EditText servicechargeIDET;

  @NonNull
  public final RelativeLayout servicechargeIDRL;

  @NonNull
  public final EditText sinoIDET;

  @NonNull
  public final RelativeLayout sntCallCatLD;

  @NonNull
  public final AutoCompleteTextView sntCallCatSP;

  @NonNull
  public final EditText sparechargeIDET;

  @NonNull
  public final RelativeLayout sparechargeIDRL;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind's return statement, because several neighbours share a type, and a swap between them
   * would compile and silently bind the wrong view.
   */
  private DispCompletedjobFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionIDRL, @NonNull EditText actiontakenIDET,
      @NonNull RelativeLayout callPayLD, @NonNull AutoCompleteTextView callPaySP,
      @NonNull RelativeLayout callPaymntLD, @NonNull AutoCompleteTextView callPaymntSP,
      @NonNull LinearLayout chequeLLID, @NonNull LinearLayout cmImageRLID,
      @NonNull TextView comAddnoteIDTV, @NonNull TextView comAddsignIDTV,
      @NonNull TextView comClearsignIDTV, @NonNull EditText comDesignationETID,
      @NonNull CoordinatorLayout comIDCL, @NonNull ScrollView comIDSV, @NonNull Button comImage1BTID,
      @NonNull Button comImage2BTID, @NonNull Button comImage3BTID, @NonNull Button comImage4BTID,
      @NonNull LinearLayout comLccLLID, @NonNull EditText comNameETID,
      @NonNull EditText comNoteIDET, @NonNull LinearLayout comPhotoIDLL,
      @NonNull EditText comRemarksETID, @NonNull LinearLayout comSignIDLL,
      @NonNull LinearLayout comStdLLID, @NonNull Button comSubmitIDBTn,
      @NonNull ImageView comTakphotoIDIV, @NonNull ImageView comUpphotoIDIV,
      @NonNull LinearLayout comWnoteIDLL, @NonNull LinearLayout comWphotoIDLL,
      @NonNull LinearLayout comWsignIDLL, @NonNull LinearLayout comWstarIDLL,
      @NonNull ImageView comstar1IDIV, @NonNull ImageView comstar1NoIDIV,
      @NonNull ImageView comstar2IDIV, @NonNull ImageView comstar2NoIDIV,
      @NonNull ImageView comstar3IDIV, @NonNull ImageView comstar3NoIDIV,
      @NonNull ImageView comstar4IDIV, @NonNull ImageView comstar4NoIDIV,
      @NonNull ImageView comstar5IDIV, @NonNull ImageView comstar5NoIDIV,
      @NonNull LinearLayout conStdSntLLID, @NonNull EditText enquiryIDET,
      @NonNull RelativeLayout enquiryIDRL, @NonNull EditText payChequeamountETID,
      @NonNull EditText payChequedateETID, @NonNull EditText payChequenumberETID,
      @NonNull RelativeLayout purposeIDRL, @NonNull RatingBar rating,
      @NonNull EditText servicechargeIDET, @NonNull RelativeLayout servicechargeIDRL,
      @NonNull EditText sinoIDET, @NonNull RelativeLayout sntCallCatLD,
      @NonNull AutoCompleteTextView sntCallCatSP, @NonNull EditText sparechargeIDET,
      @NonNull RelativeLayout sparechargeIDRL) {
    // Plain field copies with no checks; non-null values are guaranteed by bind, which never
    // reaches this constructor after a failed lookup.
    this.rootView = rootView;
    this.actionIDRL = actionIDRL;
    this.actiontakenIDET = actiontakenIDET;
    this.callPayLD = callPayLD;
    this.callPaySP = callPaySP;
    this.callPaymntLD = callPaymntLD;
    this.callPaymntSP = callPaymntSP;
    this.chequeLLID = chequeLLID;
    this.cmImageRLID = cmImageRLID;
    this.comAddnoteIDTV = comAddnoteIDTV;
    this.comAddsignIDTV = comAddsignIDTV;
    this.comClearsignIDTV = comClearsignIDTV;
    this.comDesignationETID = comDesignationETID;
    this.comIDCL = comIDCL;
    this.comIDSV = comIDSV;
    this.comImage1BTID = comImage1BTID;
    this.comImage2BTID = comImage2BTID;
    this.comImage3BTID = comImage3BTID;
    this.comImage4BTID = comImage4BTID;
    this.comLccLLID = comLccLLID;
    this.comNameETID = comNameETID;
    this.comNoteIDET = comNoteIDET;
    this.comPhotoIDLL = comPhotoIDLL;
    this.comRemarksETID = comRemarksETID;
    this.comSignIDLL = comSignIDLL;
    this.comStdLLID = comStdLLID;
    this.comSubmitIDBTn = comSubmitIDBTn;
    this.comTakphotoIDIV = comTakphotoIDIV;
    this.comUpphotoIDIV = comUpphotoIDIV;
    this.comWnoteIDLL = comWnoteIDLL;
    this.comWphotoIDLL = comWphotoIDLL;
    this.comWsignIDLL = comWsignIDLL;
    this.comWstarIDLL = comWstarIDLL;
    this.comstar1IDIV = comstar1IDIV;
    this.comstar1NoIDIV = comstar1NoIDIV;
    this.comstar2IDIV = comstar2IDIV;
    this.comstar2NoIDIV = comstar2NoIDIV;
    this.comstar3IDIV = comstar3IDIV;
    this.comstar3NoIDIV = comstar3NoIDIV;
    this.comstar4IDIV = comstar4IDIV;
    this.comstar4NoIDIV = comstar4NoIDIV;
    this.comstar5IDIV = comstar5IDIV;
    this.comstar5NoIDIV = comstar5NoIDIV;
    this.conStdSntLLID = conStdSntLLID;
    this.enquiryIDET = enquiryIDET;
    this.enquiryIDRL = enquiryIDRL;
    this.payChequeamountETID = payChequeamountETID;
    this.payChequedateETID = payChequedateETID;
    this.payChequenumberETID = payChequenumberETID;
    this.purposeIDRL = purposeIDRL;
    this.rating = rating;
    this.servicechargeIDET = servicechargeIDET;
    this.servicechargeIDRL = servicechargeIDRL;
    this.sinoIDET = sinoIDET;
    this.sntCallCatLD = sntCallCatLD;
    this.sntCallCatSP = sntCallCatSP;
    this.sparechargeIDET = sparechargeIDET;
    this.sparechargeIDRL = sparechargeIDRL;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower CoordinatorLayout type, so callers can
   * use the root as that type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root's own layout parameters from XML are then not
   * resolved against any container, and the view is not attached anywhere.
   */
  @NonNull
  public static DispCompletedjobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, since that parent
   * receives the addView call.
   */
  @NonNull
  public static DispCompletedjobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout parameters
    // for the root from the parent's type. Attaching is done separately below, so inflate always
    // returns the layout root itself rather than the parent. bind then runs on that root in both
    // cases.
    View root = inflater.inflate(R.layout.disp_completedjob_fragment, parent, false);
    // Attaching after inflation, instead of letting the inflater do it, keeps root pointing at the
    // layout's own top view. Otherwise inflate would hand back the parent, and bind would search
    // from the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path ends in bind, so the missing-view check and the root cast apply equally
    // to freshly inflated and existing views.
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree, such as a fragment's view. Lookups use findViewById on
   * rootView, which searches rootView and its descendants. Any matching view in that tree counts,
   * wherever it sits in the nesting.
   */
  @NonNull
  public static DispCompletedjobFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // The labelled block lets one failure path serve all the lookups. Only the return at its end
    // leaves the method normally; each break falls through to the exception below.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the ID that failed.
      // Example: if com_ID_SV is absent, every lookup up to com_designation_ET_ID succeeds, id
      // becomes R.id.com_ID_SV, the lookup returns null, and that ID is reported.
      id = R.id.action_ID_RL;
      RelativeLayout actionIDRL = rootView.findViewById(id);
      if (actionIDRL == null) {
        // Lookups run in this fixed order. When several views are absent, only the first one in
        // this sequence is named in the exception.
        break missingId;
      }

      id = R.id.actiontaken_ID_ET;
      EditText actiontakenIDET = rootView.findViewById(id);
      if (actiontakenIDET == null) {
        break missingId;
      }

      id = R.id.callPay_LD;
      RelativeLayout callPayLD = rootView.findViewById(id);
      if (callPayLD == null) {
        break missingId;
      }

      id = R.id.callPay_SP;
      AutoCompleteTextView callPaySP = rootView.findViewById(id);
      if (callPaySP == null) {
        break missingId;
      }

      id = R.id.callPaymnt_LD;
      RelativeLayout callPaymntLD = rootView.findViewById(id);
      if (callPaymntLD == null) {
        break missingId;
      }

      id = R.id.callPaymnt_SP;
      AutoCompleteTextView callPaymntSP = rootView.findViewById(id);
      if (callPaymntSP == null) {
        break missingId;
      }

      id = R.id.cheque_LL_ID;
      LinearLayout chequeLLID = rootView.findViewById(id);
      if (chequeLLID == null) {
        break missingId;
      }

      id = R.id.cm_image_RL_ID;
      LinearLayout cmImageRLID = rootView.findViewById(id);
      if (cmImageRLID == null) {
        break missingId;
      }

      id = R.id.com_addnote_ID_TV;
      TextView comAddnoteIDTV = rootView.findViewById(id);
      if (comAddnoteIDTV == null) {
        break missingId;
      }

      id = R.id.com_addsign_ID_TV;
      TextView comAddsignIDTV = rootView.findViewById(id);
      if (comAddsignIDTV == null) {
        break missingId;
      }

      id = R.id.com_clearsign_ID_TV;
      TextView comClearsignIDTV = rootView.findViewById(id);
      if (comClearsignIDTV == null) {
        break missingId;
      }

      id = R.id.com_designation_ET_ID;
      EditText comDesignationETID = rootView.findViewById(id);
      if (comDesignationETID == null) {
        break missingId;
      }

      // The root is cast here rather than found by ID. If the root is not a CoordinatorLayout,
      // this throws ClassCastException, which is not caught. The missing-ID message is then not
      // produced for any view checked after this point. Views checked earlier are still reported
      // first if absent.
      CoordinatorLayout comIDCL = (CoordinatorLayout) rootView;

      // Lookups resume after the cast, with id updated again before each search so the failure
      // path stays accurate.
      id = R.id.com_ID_SV;
      ScrollView comIDSV = rootView.findViewById(id);
      if (comIDSV == null) {
        break missingId;
      }

      id = R.id.com_image1_BT_ID;
      Button comImage1BTID = rootView.findViewById(id);
      if (comImage1BTID == null) {
        break missingId;
      }

      id = R.id.com_image2_BT_ID;
      Button comImage2BTID = rootView.findViewById(id);
      if (comImage2BTID == null) {
        break missingId;
      }

      id = R.id.com_image3_BT_ID;
      Button comImage3BTID = rootView.findViewById(id);
      if (comImage3BTID == null) {
        break missingId;
      }

      id = R.id.com_image4_BT_ID;
      Button comImage4BTID = rootView.findViewById(id);
      if (comImage4BTID == null) {
        break missingId;
      }

      id = R.id.com_lcc_LL_ID;
      LinearLayout comLccLLID = rootView.findViewById(id);
      if (comLccLLID == null) {
        break missingId;
      }

      id = R.id.com_name_ET_ID;
      EditText comNameETID = rootView.findViewById(id);
      if (comNameETID == null) {
        break missingId;
      }

      id = R.id.com_note_ID_ET;
      EditText comNoteIDET = rootView.findViewById(id);
      if (comNoteIDET == null) {
        break missingId;
      }

      id = R.id.com_photo_ID_LL;
      LinearLayout comPhotoIDLL = rootView.findViewById(id);
      if (comPhotoIDLL == null) {
        break missingId;
      }

      id = R.id.com_remarks_ET_ID;
      EditText comRemarksETID = rootView.findViewById(id);
      if (comRemarksETID == null) {
        break missingId;
      }

      id = R.id.com_sign_ID_LL;
      LinearLayout comSignIDLL = rootView.findViewById(id);
      if (comSignIDLL == null) {
        break missingId;
      }

      id = R.id.com_std_LL_ID;
      LinearLayout comStdLLID = rootView.findViewById(id);
      if (comStdLLID == null) {
        break missingId;
      }

      id = R.id.comSubmitID_BTn;
      Button comSubmitIDBTn = rootView.findViewById(id);
      if (comSubmitIDBTn == null) {
        break missingId;
      }

      id = R.id.com_takphoto_ID_IV;
      ImageView comTakphotoIDIV = rootView.findViewById(id);
      if (comTakphotoIDIV == null) {
        break missingId;
      }

      id = R.id.com_upphoto_ID_IV;
      ImageView comUpphotoIDIV = rootView.findViewById(id);
      if (comUpphotoIDIV == null) {
        break missingId;
      }

      id = R.id.com_wnote_ID_LL;
      LinearLayout comWnoteIDLL = rootView.findViewById(id);
      if (comWnoteIDLL == null) {
        break missingId;
      }

      id = R.id.com_wphoto_ID_LL;
      LinearLayout comWphotoIDLL = rootView.findViewById(id);
      if (comWphotoIDLL == null) {
        break missingId;
      }

      id = R.id.com_wsign_ID_LL;
      LinearLayout comWsignIDLL = rootView.findViewById(id);
      if (comWsignIDLL == null) {
        break missingId;
      }

      id = R.id.com_wstar_ID_LL;
      LinearLayout comWstarIDLL = rootView.findViewById(id);
      if (comWstarIDLL == null) {
        break missingId;
      }

      id = R.id.comstar1_ID_IV;
      ImageView comstar1IDIV = rootView.findViewById(id);
      if (comstar1IDIV == null) {
        break missingId;
      }

      id = R.id.comstar1No_ID_IV;
      ImageView comstar1NoIDIV = rootView.findViewById(id);
      if (comstar1NoIDIV == null) {
        break missingId;
      }

      id = R.id.comstar2_ID_IV;
      ImageView comstar2IDIV = rootView.findViewById(id);
      if (comstar2IDIV == null) {
        break missingId;
      }

      id = R.id.comstar2No_ID_IV;
      ImageView comstar2NoIDIV = rootView.findViewById(id);
      if (comstar2NoIDIV == null) {
        break missingId;
      }

      id = R.id.comstar3_ID_IV;
      ImageView comstar3IDIV = rootView.findViewById(id);
      if (comstar3IDIV == null) {
        break missingId;
      }

      id = R.id.comstar3No_ID_IV;
      ImageView comstar3NoIDIV = rootView.findViewById(id);
      if (comstar3NoIDIV == null) {
        break missingId;
      }

      id = R.id.comstar4_ID_IV;
      ImageView comstar4IDIV = rootView.findViewById(id);
      if (comstar4IDIV == null) {
        break missingId;
      }

      id = R.id.comstar4No_ID_IV;
      ImageView comstar4NoIDIV = rootView.findViewById(id);
      if (comstar4NoIDIV == null) {
        break missingId;
      }

      id = R.id.comstar5_ID_IV;
      ImageView comstar5IDIV = rootView.findViewById(id);
      if (comstar5IDIV == null) {
        break missingId;
      }

      id = R.id.comstar5No_ID_IV;
      ImageView comstar5NoIDIV = rootView.findViewById(id);
      if (comstar5NoIDIV == null) {
        break missingId;
      }

      id = R.id.con_std_snt_LL_ID;
      LinearLayout conStdSntLLID = rootView.findViewById(id);
      if (conStdSntLLID == null) {
        break missingId;
      }

      id = R.id.enquiry_ID_ET;
      EditText enquiryIDET = rootView.findViewById(id);
      if (enquiryIDET == null) {
        break missingId;
      }

      id = R.id.enquiry_ID_RL;
      RelativeLayout enquiryIDRL = rootView.findViewById(id);
      if (enquiryIDRL == null) {
        break missingId;
      }

      id = R.id.pay_chequeamount_ET_ID;
      EditText payChequeamountETID = rootView.findViewById(id);
      if (payChequeamountETID == null) {
        break missingId;
      }

      id = R.id.pay_chequedate_ET_ID;
      EditText payChequedateETID = rootView.findViewById(id);
      if (payChequedateETID == null) {
        break missingId;
      }

      id = R.id.pay_chequenumber_ET_ID;
      EditText payChequenumberETID = rootView.findViewById(id);
      if (payChequenumberETID == null) {
        break missingId;
      }

      id = R.id.purpose_ID_RL;
      RelativeLayout purposeIDRL = rootView.findViewById(id);
      if (purposeIDRL == null) {
        break missingId;
      }

      // Same pattern for the rating bar. A view that exists under this ID but is not a RatingBar
      // fails with ClassCastException at the assignment, not with the missing-ID message.
      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.servicecharge_ID_ET;
      EditText servicechargeIDET = rootView.findViewById(id);
      if (servicechargeIDET == null) {
        break missingId;
      }

      id = R.id.servicecharge_ID_RL;
      RelativeLayout servicechargeIDRL = rootView.findViewById(id);
      if (servicechargeIDRL == null) {
        break missingId;
      }

      id = R.id.sino_ID_ET;
      EditText sinoIDET = rootView.findViewById(id);
      if (sinoIDET == null) {
        break missingId;
      }

      id = R.id.snt_callCat_LD;
      RelativeLayout sntCallCatLD = rootView.findViewById(id);
      if (sntCallCatLD == null) {
        break missingId;
      }

      id = R.id.snt_callCat_SP;
      AutoCompleteTextView sntCallCatSP = rootView.findViewById(id);
      if (sntCallCatSP == null) {
        break missingId;
      }

      id = R.id.sparecharge_ID_ET;
      EditText sparechargeIDET = rootView.findViewById(id);
      if (sparechargeIDET == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all required IDs resolved to views under
      // rootView.
      id = R.id.sparecharge_ID_RL;
      RelativeLayout sparechargeIDRL = rootView.findViewById(id);
      if (sparechargeIDRL == null) {
        break missingId;
      }

      // The root cast repeats the one made for comIDCL, so both constructor arguments are the same
      // object. Arguments are listed in the constructor's parameter order, not grouped by type.
      return new DispCompletedjobFragmentBinding((CoordinatorLayout) rootView, actionIDRL,
          actiontakenIDET, callPayLD, callPaySP, callPaymntLD, callPaymntSP, chequeLLID,
          cmImageRLID, comAddnoteIDTV, comAddsignIDTV, comClearsignIDTV, comDesignationETID,
          comIDCL, comIDSV, comImage1BTID, comImage2BTID, comImage3BTID, comImage4BTID, comLccLLID,
          comNameETID, comNoteIDET, comPhotoIDLL, comRemarksETID, comSignIDLL, comStdLLID,
          comSubmitIDBTn, comTakphotoIDIV, comUpphotoIDIV, comWnoteIDLL, comWphotoIDLL,
          comWsignIDLL, comWstarIDLL, comstar1IDIV, comstar1NoIDIV, comstar2IDIV, comstar2NoIDIV,
          comstar3IDIV, comstar3NoIDIV, comstar4IDIV, comstar4NoIDIV, comstar5IDIV, comstar5NoIDIV,
          conStdSntLLID, enquiryIDET, enquiryIDRL, payChequeamountETID, payChequedateETID,
          payChequenumberETID, purposeIDRL, rating, servicechargeIDET, servicechargeIDRL, sinoIDET,
          sntCallCatLD, sntCallCatSP, sparechargeIDET, sparechargeIDRL);
    }
    // Only reached through a break. getResourceName turns the numeric ID into a full name of the
    // form package:id/entry, so the message shows a readable name such as one ending in
    // id/com_ID_SV rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the failure surfaces where the binding is created,
    // rather than later when a caller touches a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
