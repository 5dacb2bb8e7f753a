/*
 * Maps the views of the sal_completedjob_fragment layout to typed, final fields, so calling code
 * can reach each widget without doing its own lookups. A caller gets an instance from one of the
 * two inflate methods, which inflate the layout and pass its root to bind, or calls bind directly
 * on a root it already holds. bind looks up every required id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. Otherwise bind hands
 * all the views to the private constructor. The root must be a CoordinatorLayout, and that same
 * object is stored twice, as rootView and as comIDCL.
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

/**
 * Instances come only from bind, so holding one means every view listed below was found under the
 * root it was built from; the class keeps no other state and does no work after construction.
 */
public final class SalCompletedjobFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it refers to the
   * same object as comIDCL.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once by the constructor to the view that bind found under
   * the matching id, so none is null on a built instance. All of them belong to one inflated tree:
   * a new inflate or bind call yields a separate set that does not follow the old one.
   */
  @NonNull
  public final RelativeLayout actionIDRL;

  @NonNull
  public final EditText actiontakenIDET;

  @NonNull
  public final RelativeLayout callPayLD;

  /**
   * The three AutoCompleteTextView fields (callPaySP, callPaymntSP, sntCallCatSP) are typed
   * narrower than EditText, so a layout that puts a plain EditText under one of those ids makes
   * bind throw ClassCastException rather than report a missing view.
   */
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
   * Not found by id: bind casts the root itself into this field, so comIDCL is the same object
   * that getRoot returns on every instance.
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
  public final LinearLayout comPhotoIDLLComp;

  @NonNull
  public final LinearLayout comPhotoIDLLComp2;

  @NonNull
  public final LinearLayout comPhotoIDLLComp3;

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
  public final ImageView comTakphotoIDIV2;

  @NonNull
  public final ImageView comTakphotoIDIV3;

  @NonNull
  public final ImageView comUpphotoIDIV;

  @NonNull
  public final ImageView comUpphotoIDIV2;

  @NonNull
  public final ImageView comUpphotoIDIV3;

  @NonNull
  public final LinearLayout comWnoteIDLL;

  @NonNull
  public final LinearLayout comWphotoIDLL;

  @NonNull
  public final LinearLayout comWphotoIDLL2;

  @NonNull
  public final LinearLayout comWphotoIDLL3;

  @NonNull
  public final LinearLayout comWsignIDLL;

  @NonNull
  public final LinearLayout comWstarIDLL;

  /**
   * The ten star ImageViews come in pairs per number, one with No in its name and one without,
   * each looked up under its own id; bind requires all ten, so removing either member of a pair
   * from the layout makes bind throw.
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
   * Bound from R.id.rating, the one id here whose field name matches it with no widget-type
   * suffix; it is checked separately from the star ImageViews, and bind requires both.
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
   * Private, so bind is its sole caller and the non-null checks happen there rather than here. The
   * parameter list and the argument list at the end of bind are matched by position, and many
   * neighbours share a type (EditText, LinearLayout, ImageView), so swapping two of them still
   * compiles and silently binds the wrong widget.
   */
  private SalCompletedjobFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionIDRL, @NonNull EditText actiontakenIDET,
      @NonNull RelativeLayout callPayLD, @NonNull AutoCompleteTextView callPaySP,
      @NonNull RelativeLayout callPaymntLD, @NonNull AutoCompleteTextView callPaymntSP,
      @NonNull LinearLayout chequeLLID, @NonNull LinearLayout cmImageRLID,
      @NonNull TextView comAddnoteIDTV, @NonNull TextView comAddsignIDTV,
      @NonNull TextView comClearsignIDTV, @NonNull EditText comDesignationETID,
      @NonNull CoordinatorLayout comIDCL, @NonNull ScrollView comIDSV,
      @NonNull Button comImage1BTID, @NonNull Button comImage2BTID, @NonNull Button comImage3BTID,
      @NonNull Button comImage4BTID, @NonNull LinearLayout comLccLLID,
      @NonNull EditText comNameETID, @NonNull EditText comNoteIDET,
      @NonNull LinearLayout comPhotoIDLLComp, @NonNull LinearLayout comPhotoIDLLComp2,
      @NonNull LinearLayout comPhotoIDLLComp3, @NonNull EditText comRemarksETID,
      @NonNull LinearLayout comSignIDLL, @NonNull LinearLayout comStdLLID,
      @NonNull Button comSubmitIDBTn, @NonNull ImageView comTakphotoIDIV,
      @NonNull ImageView comTakphotoIDIV2, @NonNull ImageView comTakphotoIDIV3,
      @NonNull ImageView comUpphotoIDIV, @NonNull ImageView comUpphotoIDIV2,
      @NonNull ImageView comUpphotoIDIV3, @NonNull LinearLayout comWnoteIDLL,
      @NonNull LinearLayout comWphotoIDLL, @NonNull LinearLayout comWphotoIDLL2,
      @NonNull LinearLayout comWphotoIDLL3, @NonNull LinearLayout comWsignIDLL,
      @NonNull LinearLayout comWstarIDLL, @NonNull ImageView comstar1IDIV,
      @NonNull ImageView comstar1NoIDIV, @NonNull ImageView comstar2IDIV,
      @NonNull ImageView comstar2NoIDIV, @NonNull ImageView comstar3IDIV,
      @NonNull ImageView comstar3NoIDIV, @NonNull ImageView comstar4IDIV,
      @NonNull ImageView comstar4NoIDIV, @NonNull ImageView comstar5IDIV,
      @NonNull ImageView comstar5NoIDIV, @NonNull LinearLayout conStdSntLLID,
      @NonNull EditText enquiryIDET, @NonNull RelativeLayout enquiryIDRL,
      @NonNull EditText payChequeamountETID, @NonNull EditText payChequedateETID,
      @NonNull EditText payChequenumberETID, @NonNull RelativeLayout purposeIDRL,
      @NonNull RatingBar rating, @NonNull EditText servicechargeIDET,
      @NonNull RelativeLayout servicechargeIDRL, @NonNull EditText sinoIDET,
      @NonNull RelativeLayout sntCallCatLD, @NonNull AutoCompleteTextView sntCallCatSP,
      @NonNull EditText sparechargeIDET, @NonNull RelativeLayout sparechargeIDRL) {
    // The assignments follow the parameter order. Adding a view means adding a field, a parameter,
    // an assignment here, a lookup in bind and an argument in the same slot of the constructor
    // call in bind.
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
    this.comPhotoIDLLComp = comPhotoIDLLComp;
    this.comPhotoIDLLComp2 = comPhotoIDLLComp2;
    this.comPhotoIDLLComp3 = comPhotoIDLLComp3;
    this.comRemarksETID = comRemarksETID;
    this.comSignIDLL = comSignIDLL;
    this.comStdLLID = comStdLLID;
    this.comSubmitIDBTn = comSubmitIDBTn;
    this.comTakphotoIDIV = comTakphotoIDIV;
    this.comTakphotoIDIV2 = comTakphotoIDIV2;
    this.comTakphotoIDIV3 = comTakphotoIDIV3;
    this.comUpphotoIDIV = comUpphotoIDIV;
    this.comUpphotoIDIV2 = comUpphotoIDIV2;
    this.comUpphotoIDIV3 = comUpphotoIDIV3;
    this.comWnoteIDLL = comWnoteIDLL;
    this.comWphotoIDLL = comWphotoIDLL;
    this.comWphotoIDLL2 = comWphotoIDLL2;
    this.comWphotoIDLL3 = comWphotoIDLL3;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance that bind received, which is also comIDCL; calling it does no
    // lookup and cannot fail.
    return rootView;
  }

  /**
   * One-argument form for callers that have no container yet.
   */
  @NonNull
  public static SalCompletedjobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater builds the root without layout params from any
    // parent and leaves it unattached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because that path reaches
   * parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static SalCompletedjobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent. A parent, when given, is still used to build the root's layout params, and attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.sal_completedjob_fragment, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the inflated view
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the id lookups and the CoordinatorLayout
    // cast in bind apply to the layout's root.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, but it must be a CoordinatorLayout
   * containing all the required ids. A missing id gives a NullPointerException, while a root of
   * another type, or a view of an unexpected class under an id, gives a ClassCastException
   * instead.
   */
  @NonNull
  public static SalCompletedjobFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed check jump past the return to the error path, with id
    // still holding the lookup that failed; because the return sits inside the block, the lines
    // after it run only after a break.
    missingId: {
      id = R.id.action_ID_RL;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type on assignment, so an id that names, for example, a TextView where a
      // RelativeLayout is expected throws ClassCastException here instead of being reported as
      // missing.
      RelativeLayout actionIDRL = rootView.findViewById(id);
      if (actionIDRL == null) {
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

      // The root is cast without a lookup or null check. If rootView is some other ViewGroup, this
      // throws ClassCastException, and it does so only after the twelve earlier lookups have
      // passed.
      CoordinatorLayout comIDCL = (CoordinatorLayout) rootView;

      // The lookups run in the same order as the fields, so when several ids are missing only the
      // first in this order is reported. For example, if both com_ID_SV and rating are absent, the
      // message names com_ID_SV.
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

      id = R.id.com_photo_ID_LL_comp;
      LinearLayout comPhotoIDLLComp = rootView.findViewById(id);
      if (comPhotoIDLLComp == null) {
        break missingId;
      }

      id = R.id.com_photo_ID_LL_comp2;
      LinearLayout comPhotoIDLLComp2 = rootView.findViewById(id);
      if (comPhotoIDLLComp2 == null) {
        break missingId;
      }

      id = R.id.com_photo_ID_LL_comp3;
      LinearLayout comPhotoIDLLComp3 = rootView.findViewById(id);
      if (comPhotoIDLLComp3 == null) {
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

      id = R.id.com_takphoto_ID_IV2;
      ImageView comTakphotoIDIV2 = rootView.findViewById(id);
      if (comTakphotoIDIV2 == null) {
        break missingId;
      }

      id = R.id.com_takphoto_ID_IV3;
      ImageView comTakphotoIDIV3 = rootView.findViewById(id);
      if (comTakphotoIDIV3 == null) {
        break missingId;
      }

      id = R.id.com_upphoto_ID_IV;
      ImageView comUpphotoIDIV = rootView.findViewById(id);
      if (comUpphotoIDIV == null) {
        break missingId;
      }

      id = R.id.com_upphoto_ID_IV2;
      ImageView comUpphotoIDIV2 = rootView.findViewById(id);
      if (comUpphotoIDIV2 == null) {
        break missingId;
      }

      id = R.id.com_upphoto_ID_IV3;
      ImageView comUpphotoIDIV3 = rootView.findViewById(id);
      if (comUpphotoIDIV3 == null) {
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

      id = R.id.com_wphoto_ID_LL2;
      LinearLayout comWphotoIDLL2 = rootView.findViewById(id);
      if (comWphotoIDLL2 == null) {
        break missingId;
      }

      id = R.id.com_wphoto_ID_LL3;
      LinearLayout comWphotoIDLL3 = rootView.findViewById(id);
      if (comWphotoIDLL3 == null) {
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

      id = R.id.sparecharge_ID_RL;
      RelativeLayout sparechargeIDRL = rootView.findViewById(id);
      if (sparechargeIDRL == null) {
        break missingId;
      }

      // Reached only when every required id has resolved. rootView is cast a second time for the
      // rootView argument; this cannot fail, because the same cast already succeeded for comIDCL.
      return new SalCompletedjobFragmentBinding((CoordinatorLayout) rootView, actionIDRL,
          actiontakenIDET, callPayLD, callPaySP, callPaymntLD, callPaymntSP, chequeLLID,
          cmImageRLID, comAddnoteIDTV, comAddsignIDTV, comClearsignIDTV, comDesignationETID,
          comIDCL, comIDSV, comImage1BTID, comImage2BTID, comImage3BTID, comImage4BTID,
          comLccLLID, comNameETID, comNoteIDET, comPhotoIDLLComp, comPhotoIDLLComp2,
          comPhotoIDLLComp3, comRemarksETID, comSignIDLL, comStdLLID, comSubmitIDBTn,
          comTakphotoIDIV, comTakphotoIDIV2, comTakphotoIDIV3, comUpphotoIDIV, comUpphotoIDIV2,
          comUpphotoIDIV3, comWnoteIDLL, comWphotoIDLL, comWphotoIDLL2, comWphotoIDLL3,
          comWsignIDLL, comWstarIDLL, comstar1IDIV, comstar1NoIDIV, comstar2IDIV, comstar2NoIDIV,
          comstar3IDIV, comstar3NoIDIV, comstar4IDIV, comstar4NoIDIV, comstar5IDIV, comstar5NoIDIV,
          conStdSntLLID, enquiryIDET, enquiryIDRL, payChequeamountETID, payChequedateETID,
          payChequenumberETID, purposeIDRL, rating, servicechargeIDET, servicechargeIDRL,
          sinoIDET, sntCallCatLD, sntCallCatSP, sparechargeIDET, sparechargeIDRL);
    }
    // getResourceName turns the failing int id into its full package:type/entry name. For example,
    // when sino_ID_ET is absent from the tree, the name is com.gartalor.tracker:id/sino_ID_ET.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers see for a layout that lacks a required view. No
    // partial binding is returned, so a caller never holds an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
