/*
 * Wraps the inflated amap_completedjob_fragment layout in an object whose public final fields
 * point straight at its child views, so callers can reach each view without repeated id lookups.
 * Callers get an instance from one of the inflate methods or from bind on an existing view. The
 * inflate methods only inflate and optionally attach, then hand the root to bind. bind resolves
 * every id under the root in a fixed order, stops at the first id it cannot find and throws with
 * that id's resource name; otherwise it passes all views to the private constructor. The root must
 * be a CoordinatorLayout, which is exposed both by getRoot and by the comIDCL field.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it. The class is final and its
 * constructor is private, so instances come only from bind, which the inflate overloads also
 * reach. Every field is final, so an instance never changes which views it points at after
 * construction.
 */
public final class AmapCompletedjobFragmentBinding implements ViewBinding {
    /**
     * Every view field below is marked NonNull, and bind keeps that promise by null-checking each
     * lookup before the constructor runs. Each field is set only from a successful lookup of the
     * layout id whose name it mirrors, such as Amap_AddAmt_ID_ET for this EditText.
     */
    @NonNull
    public final EditText AmapAddAmtIDET;
    @NonNull
    public final RelativeLayout AmapBatteryBrandIDRL;
    @NonNull
    public final AutoCompleteTextView AmapBatteryIDET;
    @NonNull
    public final EditText AmapBatteryPriceIDET;
    @NonNull
    public final AutoCompleteTextView AmapBrandReplacedACTV;
    @NonNull
    public final RelativeLayout AmapCallCatLD1;
    @NonNull
    public final AutoCompleteTextView AmapCallType;
    @NonNull
    public final EditText AmapCarRegNumIDET;
    @NonNull
    public final AutoCompleteTextView AmapCreditCardACTV;
    @NonNull
    public final EditText AmapDiscountPerctIDET;
    @NonNull
    public final EditText AmapDiscounteIDET;
    @NonNull
    public final EditText AmapFinalPriceIDET;
    @NonNull
    public final RelativeLayout AmapInvoiceRL;
    @NonNull
    public final EditText AmapMAilIDET;
    @NonNull
    public final EditText AmapPriceIDET;
    @NonNull
    public final RelativeLayout AmapPrintinvoiceRL;
    @NonNull
    public final EditText AmapScarpColtIDET;
    @NonNull
    public final EditText AmapVatIDET;
    @NonNull
    public final EditText AmapWarrantyEXPNUMIDET;
    @NonNull
    public final EditText AmapWarrantyIDET;
    @NonNull
    public final EditText BatTrancIDET;
    @NonNull
    public final RelativeLayout aMAPBatteryModelIDRL;
    @NonNull
    public final RelativeLayout aMAPScarpDetailIDRL;
    @NonNull
    public final RelativeLayout aPartCodeIDRL;
    @NonNull
    public final LinearLayout aPartCodeIDRLNote;
    @NonNull
    public final RelativeLayout aTrancIDRL;
    @NonNull
    public final RelativeLayout actionIDRL;
    @NonNull
    public final EditText actiontakenIDET;
    @NonNull
    public final AutoCompleteTextView amapBatteryConditionACTV;
    @NonNull
    public final RelativeLayout amapBatteryConditionRL;
    @NonNull
    public final RelativeLayout amapBrandReplacedRL;
    @NonNull
    public final CheckBox amapNoteIdCB;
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
     * Holds the same CoordinatorLayout object that getRoot returns; bind takes it from the root
     * itself instead of searching by id.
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
    public final Button comSubmitIDBTn1;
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
     * comstar1IDIV to comstar5NoIDIV are ten separate ImageView fields, a plain and a No variant
     * for each index from 1 to 5, each bound from its own id. Nothing in this class links the
     * pairs, so any showing or hiding between them happens in the code that uses the binding.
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
    public final LinearLayout creditCardLLID;
    @NonNull
    public final EditText enquiryIDET;
    @NonNull
    public final RelativeLayout enquiryIDRL;
    @NonNull
    public final CheckBox isTripChangedCB;
    @NonNull
    public final EditText payCardDetailsETID;
    @NonNull
    public final EditText payChequeamountETID;
    @NonNull
    public final EditText payChequedateETID;
    @NonNull
    public final EditText payChequenumberETID;
    @NonNull
    public final LinearLayout priceIDRL;
    @NonNull
    public final RelativeLayout purposeIDRL;
    /**
     * Typed as android.widget.Switch rather than CheckBox like amapNoteIdCB and isTripChangedCB.
     * All three are CompoundButton subclasses, so callers read their state with isChecked either
     * way. A layout change to a widget class that does not extend Switch would fail the cast in
     * bind.
     */
    @NonNull
    public final Switch scrapCollectedSWT;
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
     * Only bind calls this, after every argument has been checked non-null, so the constructor
     * does no checks of its own. Many parameters share a type, so swapping two arguments of the
     * same type would still compile and silently bind a field to the wrong view. The call in bind
     * and this parameter list must therefore stay in the same order.
     */
    private AmapCompletedjobFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull EditText AmapAddAmtIDET, @NonNull RelativeLayout AmapBatteryBrandIDRL,
            @NonNull AutoCompleteTextView AmapBatteryIDET, @NonNull EditText AmapBatteryPriceIDET,
            @NonNull AutoCompleteTextView AmapBrandReplacedACTV,
            @NonNull RelativeLayout AmapCallCatLD1, @NonNull AutoCompleteTextView AmapCallType,
            @NonNull EditText AmapCarRegNumIDET, @NonNull AutoCompleteTextView AmapCreditCardACTV,
            @NonNull EditText AmapDiscountPerctIDET, @NonNull EditText AmapDiscounteIDET,
            @NonNull EditText AmapFinalPriceIDET, @NonNull RelativeLayout AmapInvoiceRL,
            @NonNull EditText AmapMAilIDET, @NonNull EditText AmapPriceIDET,
            @NonNull RelativeLayout AmapPrintinvoiceRL, @NonNull EditText AmapScarpColtIDET,
            @NonNull EditText AmapVatIDET, @NonNull EditText AmapWarrantyEXPNUMIDET,
            @NonNull EditText AmapWarrantyIDET, @NonNull EditText BatTrancIDET,
            @NonNull RelativeLayout aMAPBatteryModelIDRL,
            @NonNull RelativeLayout aMAPScarpDetailIDRL, @NonNull RelativeLayout aPartCodeIDRL,
            @NonNull LinearLayout aPartCodeIDRLNote, @NonNull RelativeLayout aTrancIDRL,
            @NonNull RelativeLayout actionIDRL, @NonNull EditText actiontakenIDET,
            @NonNull AutoCompleteTextView amapBatteryConditionACTV,
            @NonNull RelativeLayout amapBatteryConditionRL,
            @NonNull RelativeLayout amapBrandReplacedRL, @NonNull CheckBox amapNoteIdCB,
            @NonNull RelativeLayout callPayLD, @NonNull AutoCompleteTextView callPaySP,
            @NonNull RelativeLayout callPaymntLD, @NonNull AutoCompleteTextView callPaymntSP,
            @NonNull LinearLayout chequeLLID, @NonNull LinearLayout cmImageRLID,
            @NonNull TextView comAddnoteIDTV, @NonNull TextView comAddsignIDTV,
            @NonNull TextView comClearsignIDTV, @NonNull EditText comDesignationETID,
            @NonNull CoordinatorLayout comIDCL, @NonNull ScrollView comIDSV,
            @NonNull Button comImage1BTID, @NonNull Button comImage2BTID,
            @NonNull Button comImage3BTID, @NonNull Button comImage4BTID,
            @NonNull LinearLayout comLccLLID, @NonNull EditText comNameETID,
            @NonNull EditText comNoteIDET, @NonNull LinearLayout comPhotoIDLL,
            @NonNull EditText comRemarksETID, @NonNull LinearLayout comSignIDLL,
            @NonNull LinearLayout comStdLLID, @NonNull Button comSubmitIDBTn1,
            @NonNull ImageView comTakphotoIDIV, @NonNull ImageView comUpphotoIDIV,
            @NonNull LinearLayout comWnoteIDLL, @NonNull LinearLayout comWphotoIDLL,
            @NonNull LinearLayout comWsignIDLL, @NonNull LinearLayout comWstarIDLL,
            @NonNull ImageView comstar1IDIV, @NonNull ImageView comstar1NoIDIV,
            @NonNull ImageView comstar2IDIV, @NonNull ImageView comstar2NoIDIV,
            @NonNull ImageView comstar3IDIV, @NonNull ImageView comstar3NoIDIV,
            @NonNull ImageView comstar4IDIV, @NonNull ImageView comstar4NoIDIV,
            @NonNull ImageView comstar5IDIV, @NonNull ImageView comstar5NoIDIV,
            @NonNull LinearLayout conStdSntLLID, @NonNull LinearLayout creditCardLLID,
            @NonNull EditText enquiryIDET, @NonNull RelativeLayout enquiryIDRL,
            @NonNull CheckBox isTripChangedCB, @NonNull EditText payCardDetailsETID,
            @NonNull EditText payChequeamountETID, @NonNull EditText payChequedateETID,
            @NonNull EditText payChequenumberETID, @NonNull LinearLayout priceIDRL,
            @NonNull RelativeLayout purposeIDRL, @NonNull Switch scrapCollectedSWT,
            @NonNull EditText servicechargeIDET, @NonNull RelativeLayout servicechargeIDRL,
            @NonNull EditText sinoIDET, @NonNull RelativeLayout sntCallCatLD,
            @NonNull AutoCompleteTextView sntCallCatSP, @NonNull EditText sparechargeIDET,
            @NonNull RelativeLayout sparechargeIDRL) {
        // Assignment order has no effect because no assignment reads another field. Java requires
        // each final field to be assigned exactly once here, so dropping one of these lines, or
        // adding a field without a matching assignment, stops compilation rather than leaving a
        // null.
        this.rootView = rootView;
        this.AmapAddAmtIDET = AmapAddAmtIDET;
        this.AmapBatteryBrandIDRL = AmapBatteryBrandIDRL;
        this.AmapBatteryIDET = AmapBatteryIDET;
        this.AmapBatteryPriceIDET = AmapBatteryPriceIDET;
        this.AmapBrandReplacedACTV = AmapBrandReplacedACTV;
        this.AmapCallCatLD1 = AmapCallCatLD1;
        this.AmapCallType = AmapCallType;
        this.AmapCarRegNumIDET = AmapCarRegNumIDET;
        this.AmapCreditCardACTV = AmapCreditCardACTV;
        this.AmapDiscountPerctIDET = AmapDiscountPerctIDET;
        this.AmapDiscounteIDET = AmapDiscounteIDET;
        this.AmapFinalPriceIDET = AmapFinalPriceIDET;
        this.AmapInvoiceRL = AmapInvoiceRL;
        this.AmapMAilIDET = AmapMAilIDET;
        this.AmapPriceIDET = AmapPriceIDET;
        this.AmapPrintinvoiceRL = AmapPrintinvoiceRL;
        this.AmapScarpColtIDET = AmapScarpColtIDET;
        this.AmapVatIDET = AmapVatIDET;
        this.AmapWarrantyEXPNUMIDET = AmapWarrantyEXPNUMIDET;
        this.AmapWarrantyIDET = AmapWarrantyIDET;
        this.BatTrancIDET = BatTrancIDET;
        this.aMAPBatteryModelIDRL = aMAPBatteryModelIDRL;
        this.aMAPScarpDetailIDRL = aMAPScarpDetailIDRL;
        this.aPartCodeIDRL = aPartCodeIDRL;
        this.aPartCodeIDRLNote = aPartCodeIDRLNote;
        this.aTrancIDRL = aTrancIDRL;
        this.actionIDRL = actionIDRL;
        this.actiontakenIDET = actiontakenIDET;
        this.amapBatteryConditionACTV = amapBatteryConditionACTV;
        this.amapBatteryConditionRL = amapBatteryConditionRL;
        this.amapBrandReplacedRL = amapBrandReplacedRL;
        this.amapNoteIdCB = amapNoteIdCB;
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
        this.comSubmitIDBTn1 = comSubmitIDBTn1;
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
        this.creditCardLLID = creditCardLLID;
        this.enquiryIDET = enquiryIDET;
        this.enquiryIDRL = enquiryIDRL;
        this.isTripChangedCB = isTripChangedCB;
        this.payCardDetailsETID = payCardDetailsETID;
        this.payChequeamountETID = payChequeamountETID;
        this.payChequedateETID = payChequedateETID;
        this.payChequenumberETID = payChequenumberETID;
        this.priceIDRL = priceIDRL;
        this.purposeIDRL = purposeIDRL;
        this.scrapCollectedSWT = scrapCollectedSWT;
        this.servicechargeIDET = servicechargeIDET;
        this.servicechargeIDRL = servicechargeIDRL;
        this.sinoIDET = sinoIDET;
        this.sntCallCatLD = sntCallCatLD;
        this.sntCallCatSP = sntCallCatSP;
        this.sparechargeIDET = sparechargeIDET;
        this.sparechargeIDRL = sparechargeIDRL;
    }

    /**
     * Returns the root that bind received. The return type is narrowed from View to
     * CoordinatorLayout, which the ViewBinding interface allows because Java permits covariant
     * return types, so callers get the concrete layout class without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Declared after the methods that use it, which Java allows for instance fields read in
     * constructors and methods. It is private so that only getRoot exposes it, and it refers to
     * the same object as comIDCL.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Inflates without a parent, so the root's XML layout_ attributes have no parent to build
     * LayoutParams from and are not applied. Use the three-argument overload when the container is
     * known.
     */
    @NonNull
    public static AmapCompletedjobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Serves both attached and detached use. parent may be null only when attachToParent is false,
     * because attaching calls addView on parent.
     */
    @NonNull
    public static AmapCompletedjobFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. With true,
        // LayoutInflater returns the parent rather than the inflated layout, and bind would then
        // search and cast the wrong view. Passing parent still lets the inflater build the root's
        // LayoutParams from the parent's type.
        View root = inflater.inflate(R.layout.amap_completedjob_fragment, parent, false);
        if (attachToParent) {
            // Adds the root with the LayoutParams built during inflation. This happens before
            // bind, so if bind throws for a missing id, the root stays attached to parent.
            parent.addView(root);
        }
        // Both overloads funnel into bind, so a single missing view id makes inflate throw too
        // instead of returning a partly filled binding.
        return bind(root);
    }

    /**
     * Turns a view tree that is already inflated into a binding. rootView must be the layout's
     * root and a CoordinatorLayout. Every lookup searches rootView and its descendants, so passing
     * a view further down the tree fails at the first id outside it.
     */
    @NonNull
    public static AmapCompletedjobFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break. Each step stores
        // the id it is about to look up, and the code after the block reports whichever id was set
        // when the failing lookup ran.
        int id;
        // missingId labels a plain block, not a loop: break missingId jumps to the first statement
        // after the block, skipping the remaining lookups and the return. The only normal exit
        // from the block is the return at its end, so reaching the code after it always means one
        // lookup returned null.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing;
            // only the first missing one in this order reaches the exception. For example, if both
            // Amap_AddAmt_ID_ET and sparecharge_ID_RL were absent, only Amap_AddAmt_ID_ET would be
            // named.
            id = R.id.Amap_AddAmt_ID_ET;
            // findViewById is generic in its return type, so the assignment casts the result to
            // EditText. If the view with this id is some other class, the cast throws
            // ClassCastException here rather than the NullPointerException at the end.
            EditText AmapAddAmtIDET = rootView.findViewById(id);
            // A null result means no view with this id exists under rootView. A view that exists
            // but is hidden or gone is still found and bound.
            if (AmapAddAmtIDET == null) {
                break missingId;
            }

            id = R.id.Amap_BatteryBrand_ID_RL;
            RelativeLayout AmapBatteryBrandIDRL = rootView.findViewById(id);
            if (AmapBatteryBrandIDRL == null) {
                break missingId;
            }

            // Typed as AutoCompleteTextView, a subclass of EditText, so the layout's view for this
            // id must be that class or a subclass for the implicit cast to succeed.
            id = R.id.Amap_Battery_ID_ET;
            AutoCompleteTextView AmapBatteryIDET = rootView.findViewById(id);
            if (AmapBatteryIDET == null) {
                break missingId;
            }

            id = R.id.Amap_BatteryPrice_ID_ET;
            EditText AmapBatteryPriceIDET = rootView.findViewById(id);
            if (AmapBatteryPriceIDET == null) {
                break missingId;
            }

            id = R.id.Amap_BrandReplaced_ACTV;
            AutoCompleteTextView AmapBrandReplacedACTV = rootView.findViewById(id);
            if (AmapBrandReplacedACTV == null) {
                break missingId;
            }

            id = R.id.Amap_callCat_LD1;
            RelativeLayout AmapCallCatLD1 = rootView.findViewById(id);
            if (AmapCallCatLD1 == null) {
                break missingId;
            }

            id = R.id.Amap_call_type;
            AutoCompleteTextView AmapCallType = rootView.findViewById(id);
            if (AmapCallType == null) {
                break missingId;
            }

            id = R.id.Amap_carRegNum_ID_ET;
            EditText AmapCarRegNumIDET = rootView.findViewById(id);
            if (AmapCarRegNumIDET == null) {
                break missingId;
            }

            id = R.id.Amap_creditCard_ACTV;
            AutoCompleteTextView AmapCreditCardACTV = rootView.findViewById(id);
            if (AmapCreditCardACTV == null) {
                break missingId;
            }

            id = R.id.Amap_DiscountPerct_ID_ET;
            EditText AmapDiscountPerctIDET = rootView.findViewById(id);
            if (AmapDiscountPerctIDET == null) {
                break missingId;
            }

            id = R.id.Amap_Discounte_ID_ET;
            EditText AmapDiscounteIDET = rootView.findViewById(id);
            if (AmapDiscounteIDET == null) {
                break missingId;
            }

            id = R.id.Amap_FinalPrice_ID_ET;
            EditText AmapFinalPriceIDET = rootView.findViewById(id);
            if (AmapFinalPriceIDET == null) {
                break missingId;
            }

            id = R.id.Amap_invoiceRL;
            RelativeLayout AmapInvoiceRL = rootView.findViewById(id);
            if (AmapInvoiceRL == null) {
                break missingId;
            }

            id = R.id.Amap_MAil_ID_ET;
            EditText AmapMAilIDET = rootView.findViewById(id);
            if (AmapMAilIDET == null) {
                break missingId;
            }

            id = R.id.Amap_price_ID_ET;
            EditText AmapPriceIDET = rootView.findViewById(id);
            if (AmapPriceIDET == null) {
                break missingId;
            }

            id = R.id.Amap_printinvoiceRL;
            RelativeLayout AmapPrintinvoiceRL = rootView.findViewById(id);
            if (AmapPrintinvoiceRL == null) {
                break missingId;
            }

            id = R.id.Amap_scarpColt_ID_ET;
            EditText AmapScarpColtIDET = rootView.findViewById(id);
            if (AmapScarpColtIDET == null) {
                break missingId;
            }

            id = R.id.Amap_Vat_ID_ET;
            EditText AmapVatIDET = rootView.findViewById(id);
            if (AmapVatIDET == null) {
                break missingId;
            }

            id = R.id.Amap_WarrantyEXP_NUM_ID_ET;
            EditText AmapWarrantyEXPNUMIDET = rootView.findViewById(id);
            if (AmapWarrantyEXPNUMIDET == null) {
                break missingId;
            }

            id = R.id.Amap_warranty_ID_ET;
            EditText AmapWarrantyIDET = rootView.findViewById(id);
            if (AmapWarrantyIDET == null) {
                break missingId;
            }

            id = R.id.Bat_Tranc_ID_ET;
            EditText BatTrancIDET = rootView.findViewById(id);
            if (BatTrancIDET == null) {
                break missingId;
            }

            id = R.id.aMAP_BatteryModel_ID_RL;
            RelativeLayout aMAPBatteryModelIDRL = rootView.findViewById(id);
            if (aMAPBatteryModelIDRL == null) {
                break missingId;
            }

            id = R.id.aMAP_ScarpDetail_ID_RL;
            RelativeLayout aMAPScarpDetailIDRL = rootView.findViewById(id);
            if (aMAPScarpDetailIDRL == null) {
                break missingId;
            }

            id = R.id.aPartCode_ID_RL;
            RelativeLayout aPartCodeIDRL = rootView.findViewById(id);
            if (aPartCodeIDRL == null) {
                break missingId;
            }

            // Looked up as a LinearLayout. The declared type here, not the id's spelling, decides
            // what class the view in the layout must be.
            id = R.id.aPartCode_ID_RLNote;
            LinearLayout aPartCodeIDRLNote = rootView.findViewById(id);
            if (aPartCodeIDRLNote == null) {
                break missingId;
            }

            id = R.id.aTranc_ID_RL;
            RelativeLayout aTrancIDRL = rootView.findViewById(id);
            if (aTrancIDRL == null) {
                break missingId;
            }

            id = R.id.action_ID_RL;
            RelativeLayout actionIDRL = rootView.findViewById(id);
            if (actionIDRL == null) {
                break missingId;
            }

            id = R.id.actiontaken_ID_ET;
            EditText actiontakenIDET = rootView.findViewById(id);
            if (actiontakenIDET == null) {
                break missingId;
            }

            id = R.id.amap_BatteryCondition_ACTV;
            AutoCompleteTextView amapBatteryConditionACTV = rootView.findViewById(id);
            if (amapBatteryConditionACTV == null) {
                break missingId;
            }

            id = R.id.amap_BatteryConditionRL;
            RelativeLayout amapBatteryConditionRL = rootView.findViewById(id);
            if (amapBatteryConditionRL == null) {
                break missingId;
            }

            id = R.id.amap_BrandReplaced_RL;
            RelativeLayout amapBrandReplacedRL = rootView.findViewById(id);
            if (amapBrandReplacedRL == null) {
                break missingId;
            }

            // A CheckBox is found whatever its checked state. bind never reads or changes the
            // checked state, text or visibility of any view.
            id = R.id.amapNoteIdCB;
            CheckBox amapNoteIdCB = rootView.findViewById(id);
            if (amapNoteIdCB == null) {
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

            // Another lookup typed as LinearLayout, like aPartCodeIDRLNote and priceIDRL. Changing
            // that view's class in the layout would require changing this local, the field and the
            // constructor parameter together.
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

            // This view comes from the root itself, with no id lookup and so no null check. The
            // cast throws ClassCastException if bind was handed a root of another class. Lookups
            // above still run first, so a wrong root that also lacks an earlier id reports that id
            // instead.
            CoordinatorLayout comIDCL = (CoordinatorLayout) rootView;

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

            // The Button is resolved like any other view; bind attaches no listeners, so click
            // handling must be set on the fields after construction.
            id = R.id.comSubmitID_BTn1;
            Button comSubmitIDBTn1 = rootView.findViewById(id);
            if (comSubmitIDBTn1 == null) {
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

            // Each star ImageView is checked on its own. Lookups alternate plain and No variants
            // by index, which sets the order in which a missing one is reported.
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

            id = R.id.creditCard_LL_ID;
            LinearLayout creditCardLLID = rootView.findViewById(id);
            if (creditCardLLID == null) {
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

            id = R.id.isTripChangedCB;
            CheckBox isTripChangedCB = rootView.findViewById(id);
            if (isTripChangedCB == null) {
                break missingId;
            }

            id = R.id.pay_cardDetails_ET_ID;
            EditText payCardDetailsETID = rootView.findViewById(id);
            if (payCardDetailsETID == null) {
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

            // priceIDRL is looked up as a LinearLayout, so the view with this id must be a
            // LinearLayout or a subclass.
            id = R.id.price_ID_RL;
            LinearLayout priceIDRL = rootView.findViewById(id);
            if (priceIDRL == null) {
                break missingId;
            }

            id = R.id.purpose_ID_RL;
            RelativeLayout purposeIDRL = rootView.findViewById(id);
            if (purposeIDRL == null) {
                break missingId;
            }

            id = R.id.scrapCollectedSWT;
            Switch scrapCollectedSWT = rootView.findViewById(id);
            if (scrapCollectedSWT == null) {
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

            // This is the last lookup. Once it succeeds every local is non-null, which is what
            // lets the constructor skip its own checks.
            id = R.id.sparecharge_ID_RL;
            RelativeLayout sparechargeIDRL = rootView.findViewById(id);
            if (sparechargeIDRL == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout again for the constructor's first parameter.
            // This cast cannot fail, because the same cast at comIDCL already succeeded. Arguments
            // must stay in the constructor's parameter order. comIDCL is passed in its own slot
            // among the views, separate from the root argument, even though both refer to one
            // object.
            return new AmapCompletedjobFragmentBinding((CoordinatorLayout) rootView, AmapAddAmtIDET,
                    AmapBatteryBrandIDRL, AmapBatteryIDET, AmapBatteryPriceIDET,
                    AmapBrandReplacedACTV, AmapCallCatLD1, AmapCallType, AmapCarRegNumIDET,
                    AmapCreditCardACTV, AmapDiscountPerctIDET, AmapDiscounteIDET,
                    AmapFinalPriceIDET, AmapInvoiceRL, AmapMAilIDET, AmapPriceIDET,
                    AmapPrintinvoiceRL, AmapScarpColtIDET, AmapVatIDET, AmapWarrantyEXPNUMIDET,
                    AmapWarrantyIDET, BatTrancIDET, aMAPBatteryModelIDRL, aMAPScarpDetailIDRL,
                    aPartCodeIDRL, aPartCodeIDRLNote, aTrancIDRL, actionIDRL, actiontakenIDET,
                    amapBatteryConditionACTV, amapBatteryConditionRL, amapBrandReplacedRL,
                    amapNoteIdCB, callPayLD, callPaySP, callPaymntLD, callPaymntSP, chequeLLID,
                    cmImageRLID, comAddnoteIDTV, comAddsignIDTV, comClearsignIDTV,
                    comDesignationETID, comIDCL, comIDSV, comImage1BTID, comImage2BTID,
                    comImage3BTID, comImage4BTID, comLccLLID, comNameETID, comNoteIDET,
                    comPhotoIDLL, comRemarksETID, comSignIDLL, comStdLLID, comSubmitIDBTn1,
                    comTakphotoIDIV, comUpphotoIDIV, comWnoteIDLL, comWphotoIDLL, comWsignIDLL,
                    comWstarIDLL, comstar1IDIV, comstar1NoIDIV, comstar2IDIV, comstar2NoIDIV,
                    comstar3IDIV, comstar3NoIDIV, comstar4IDIV, comstar4NoIDIV, comstar5IDIV,
                    comstar5NoIDIV, conStdSntLLID, creditCardLLID, enquiryIDET, enquiryIDRL,
                    isTripChangedCB, payCardDetailsETID, payChequeamountETID, payChequedateETID,
                    payChequenumberETID, priceIDRL, purposeIDRL, scrapCollectedSWT,
                    servicechargeIDET, servicechargeIDRL, sinoIDET, sntCallCatLD, sntCallCatSP,
                    sparechargeIDET, sparechargeIDRL);
        }
        // Reached only through a break, with id holding the id of the first failed lookup.
        // getResourceName turns the integer into its package:type/entry name, so the message shows
        // the layout id, for example ending in id/Amap_AddAmt_ID_ET, rather than a bare number.
        // This String local reuses the label's name, which Java allows because labels and
        // variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so no binding is returned and the caller never gets a
        // partial instance. For example, the message reads "Missing required view with ID: "
        // followed by the name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
