/*
 * Binds the views of the sal_createdealer_fragment layout to typed final fields, so callers can
 * read them without doing their own lookups. The two inflate overloads inflate that layout and
 * hand its root to bind. bind resolves each required child id in turn inside a labeled block. On
 * the first lookup that returns null, it leaves the block and throws a NullPointerException naming
 * that id. When every lookup succeeds, bind passes the root and all found views to the private
 * constructor, which only stores them, so an instance exists only when the layout supplied every
 * required view.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Implements ViewBinding, so getRoot hands the layout's top view to code that works with any
 * binding. Each instance is immutable: every field is final, set once in the constructor and never
 * changed afterwards. The fields refer to views inside one inflated hierarchy, so a binding
 * describes only that hierarchy. Inflating again yields a new binding with new views.
 */
public final class SalCreatedealerFragmentBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot. bind casts the view it receives to
     * CoordinatorLayout before storing it, so the layout's root element must be a
     * CoordinatorLayout or binding fails with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final EditText addrIDET;

    @NonNull
    public final RelativeLayout addrIDRL;

    @NonNull
    public final TextView chooseloc2IDTV;

    @NonNull
    public final TextView chooselocIDTV;

    @NonNull
    public final TextView chooselocIDTV1;

    @NonNull
    public final LinearLayout cmFleetRLID;

    @NonNull
    public final LinearLayout comPhotoIDLLCreateDealer;

    @NonNull
    public final LinearLayout comPhotoIDLLCreateDealer2;

    @NonNull
    public final LinearLayout comPhotoIDLLCreateDealer3;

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
    public final LinearLayout comWphotoIDLL;

    @NonNull
    public final LinearLayout comWphotoIDLL2;

    @NonNull
    public final LinearLayout comWphotoIDLL3;

    @NonNull
    public final EditText conpersonIDET;

    @NonNull
    public final RelativeLayout conpersonIDRL;

    @NonNull
    public final EditText conpersonnewIDET;

    @NonNull
    public final RelativeLayout conpersonnewIDRL;

    @NonNull
    public final CheckBox createLandmarkIDCB;

    /**
     * Not found by id: bind assigns the cast root itself, so csIDCL, rootView and getRoot() all
     * refer to one object, and changes made through any of them affect the same view.
     */
    @NonNull
    public final CoordinatorLayout csIDCL;

    @NonNull
    public final ScrollView csIDSV;

    @NonNull
    public final RelativeLayout cusCallresponseStmIDRL;

    @NonNull
    public final RelativeLayout cusCalltypeStmIDRL;

    @NonNull
    public final RelativeLayout cusCateStdIDRL;

    /**
     * Only this group's presence is checked during bind; the class makes no link between it and
     * the radio buttons exisCusIDRB and newCusIDRB, which are looked up on their own.
     */
    @NonNull
    public final RadioGroup cusIDRG;

    @NonNull
    public final LinearLayout cusIDRL;

    @NonNull
    public final RelativeLayout cusLeadStdIDRL;

    @NonNull
    public final RelativeLayout cusScheduleIDRL;

    @NonNull
    public final LinearLayout cusdetailsIDRL;

    @NonNull
    public final LinearLayout cusnewdetailsIDRL;

    @NonNull
    public final EditText dealerNameET;

    @NonNull
    public final RelativeLayout dueIDRL;

    @NonNull
    public final EditText duedateIDBT;

    @NonNull
    public final EditText emailIDET;

    @NonNull
    public final RelativeLayout emailIDRL;

    @NonNull
    public final AutoCompleteTextView exisCusCallresponseStmIDSP;

    @NonNull
    public final AutoCompleteTextView exisCusCalltypeStmIDSP;

    @NonNull
    public final AutoCompleteTextView exisCusCateStdIDSP;

    @NonNull
    public final LinearLayout exisCusIDLL;

    @NonNull
    public final RadioButton exisCusIDRB;

    @NonNull
    public final AutoCompleteTextView exisCusIDSP;

    @NonNull
    public final AutoCompleteTextView exisCusLeadStdIDSP;

    @NonNull
    public final AutoCompleteTextView exisCusSchIDSP;

    @NonNull
    public final AutoCompleteTextView jpCategorySPID;

    @NonNull
    public final LinearLayout jpCityRLID;

    @NonNull
    public final AutoCompleteTextView jpCitySPID;

    @NonNull
    public final AutoCompleteTextView jpCountrySPID;

    @NonNull
    public final LinearLayout jpStateRLID;

    @NonNull
    public final AutoCompleteTextView jpStateSPID;

    @NonNull
    public final EditText mobIDET;

    @NonNull
    public final EditText mobIDET2;

    @NonNull
    public final RelativeLayout mobIDRL;

    @NonNull
    public final LinearLayout newCusIDLL;

    @NonNull
    public final RadioButton newCusIDRB;

    @NonNull
    public final EditText newaddr2IDET;

    @NonNull
    public final EditText newaddrIDET;

    @NonNull
    public final EditText newaddrIDET1;

    @NonNull
    public final RelativeLayout newaddrIDRL;

    @NonNull
    public final EditText newemailIDET;

    @NonNull
    public final RelativeLayout newemailIDRL;

    @NonNull
    public final EditText newmobIDET;

    @NonNull
    public final RelativeLayout newmobIDRL;

    @NonNull
    public final RelativeLayout planedhrsIDRL;

    @NonNull
    public final EditText plannedHrsIDET;

    @NonNull
    public final EditText purposeIDET;

    @NonNull
    public final RelativeLayout purposeIDRL;

    @NonNull
    public final Button salCancelIDBT;

    @NonNull
    public final AutoCompleteTextView sftFleetSPID;

    @NonNull
    public final AutoCompleteTextView stfRetailerSP;

    @NonNull
    public final LinearLayout submitIDRL;

    @NonNull
    public final Button subtmitCSIDBT;

    /**
     * Private, so instances come only from bind, directly or through inflate. It stores each
     * argument in the field of the same name without checking it, so non-null values rest entirely
     * on bind's lookups.
     */
    private SalCreatedealerFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText addrIDET,
                                           @NonNull RelativeLayout addrIDRL, @NonNull TextView chooseloc2IDTV,
                                           @NonNull TextView chooselocIDTV, @NonNull TextView chooselocIDTV1,
                                           @NonNull LinearLayout cmFleetRLID,
                                           @NonNull LinearLayout comPhotoIDLLCreateDealer,
                                           @NonNull LinearLayout comPhotoIDLLCreateDealer2,
                                           @NonNull LinearLayout comPhotoIDLLCreateDealer3,
                                           @NonNull ImageView comTakphotoIDIV, @NonNull ImageView comTakphotoIDIV2,
                                           @NonNull ImageView comTakphotoIDIV3, @NonNull ImageView comUpphotoIDIV,
                                           @NonNull ImageView comUpphotoIDIV2, @NonNull ImageView comUpphotoIDIV3,
                                           @NonNull LinearLayout comWphotoIDLL, @NonNull LinearLayout comWphotoIDLL2,
                                           @NonNull LinearLayout comWphotoIDLL3, @NonNull EditText conpersonIDET,
                                           @NonNull RelativeLayout conpersonIDRL, @NonNull EditText conpersonnewIDET,
                                           @NonNull RelativeLayout conpersonnewIDRL,
                                           @NonNull CheckBox createLandmarkIDCB, @NonNull CoordinatorLayout csIDCL,
                                           @NonNull ScrollView csIDSV, @NonNull RelativeLayout cusCallresponseStmIDRL,
                                           @NonNull RelativeLayout cusCalltypeStmIDRL,
                                           @NonNull RelativeLayout cusCateStdIDRL, @NonNull RadioGroup cusIDRG,
                                           @NonNull LinearLayout cusIDRL, @NonNull RelativeLayout cusLeadStdIDRL,
                                           @NonNull RelativeLayout cusScheduleIDRL,
                                           @NonNull LinearLayout cusdetailsIDRL,
                                           @NonNull LinearLayout cusnewdetailsIDRL, @NonNull EditText dealerNameET,
                                           @NonNull RelativeLayout dueIDRL, @NonNull EditText duedateIDBT,
                                           @NonNull EditText emailIDET, @NonNull RelativeLayout emailIDRL,
                                           @NonNull AutoCompleteTextView exisCusCallresponseStmIDSP,
                                           @NonNull AutoCompleteTextView exisCusCalltypeStmIDSP,
                                           @NonNull AutoCompleteTextView exisCusCateStdIDSP,
                                           @NonNull LinearLayout exisCusIDLL, @NonNull RadioButton exisCusIDRB,
                                           @NonNull AutoCompleteTextView exisCusIDSP,
                                           @NonNull AutoCompleteTextView exisCusLeadStdIDSP,
                                           @NonNull AutoCompleteTextView exisCusSchIDSP,
                                           @NonNull AutoCompleteTextView jpCategorySPID,
                                           @NonNull LinearLayout jpCityRLID, @NonNull AutoCompleteTextView jpCitySPID,
                                           @NonNull AutoCompleteTextView jpCountrySPID,
                                           @NonNull LinearLayout jpStateRLID, @NonNull AutoCompleteTextView jpStateSPID,
                                           @NonNull EditText mobIDET, @NonNull EditText mobIDET2,
                                           @NonNull RelativeLayout mobIDRL, @NonNull LinearLayout newCusIDLL,
                                           @NonNull RadioButton newCusIDRB, @NonNull EditText newaddr2IDET,
                                           @NonNull EditText newaddrIDET, @NonNull EditText newaddrIDET1,
                                           @NonNull RelativeLayout newaddrIDRL, @NonNull EditText newemailIDET,
                                           @NonNull RelativeLayout newemailIDRL, @NonNull EditText newmobIDET,
                                           @NonNull RelativeLayout newmobIDRL, @NonNull RelativeLayout planedhrsIDRL,
                                           @NonNull EditText plannedHrsIDET, @NonNull EditText purposeIDET,
                                           @NonNull RelativeLayout purposeIDRL, @NonNull Button salCancelIDBT,
                                           @NonNull AutoCompleteTextView sftFleetSPID,
                                           @NonNull AutoCompleteTextView stfRetailerSP,
                                           @NonNull LinearLayout submitIDRL, @NonNull Button subtmitCSIDBT) {
        // Parameters are positional and many share a type, so the argument order in bind's call
        // must match this list exactly. Swapping two EditText arguments, for example, would still
        // compile but would put each view in the other's field.
        this.rootView = rootView;
        this.addrIDET = addrIDET;
        this.addrIDRL = addrIDRL;
        this.chooseloc2IDTV = chooseloc2IDTV;
        this.chooselocIDTV = chooselocIDTV;
        this.chooselocIDTV1 = chooselocIDTV1;
        this.cmFleetRLID = cmFleetRLID;
        this.comPhotoIDLLCreateDealer = comPhotoIDLLCreateDealer;
        this.comPhotoIDLLCreateDealer2 = comPhotoIDLLCreateDealer2;
        this.comPhotoIDLLCreateDealer3 = comPhotoIDLLCreateDealer3;
        this.comTakphotoIDIV = comTakphotoIDIV;
        this.comTakphotoIDIV2 = comTakphotoIDIV2;
        this.comTakphotoIDIV3 = comTakphotoIDIV3;
        this.comUpphotoIDIV = comUpphotoIDIV;
        this.comUpphotoIDIV2 = comUpphotoIDIV2;
        this.comUpphotoIDIV3 = comUpphotoIDIV3;
        this.comWphotoIDLL = comWphotoIDLL;
        this.comWphotoIDLL2 = comWphotoIDLL2;
        this.comWphotoIDLL3 = comWphotoIDLL3;
        this.conpersonIDET = conpersonIDET;
        this.conpersonIDRL = conpersonIDRL;
        this.conpersonnewIDET = conpersonnewIDET;
        this.conpersonnewIDRL = conpersonnewIDRL;
        this.createLandmarkIDCB = createLandmarkIDCB;
        this.csIDCL = csIDCL;
        this.csIDSV = csIDSV;
        this.cusCallresponseStmIDRL = cusCallresponseStmIDRL;
        this.cusCalltypeStmIDRL = cusCalltypeStmIDRL;
        this.cusCateStdIDRL = cusCateStdIDRL;
        this.cusIDRG = cusIDRG;
        this.cusIDRL = cusIDRL;
        this.cusLeadStdIDRL = cusLeadStdIDRL;
        this.cusScheduleIDRL = cusScheduleIDRL;
        this.cusdetailsIDRL = cusdetailsIDRL;
        this.cusnewdetailsIDRL = cusnewdetailsIDRL;
        this.dealerNameET = dealerNameET;
        this.dueIDRL = dueIDRL;
        this.duedateIDBT = duedateIDBT;
        this.emailIDET = emailIDET;
        this.emailIDRL = emailIDRL;
        this.exisCusCallresponseStmIDSP = exisCusCallresponseStmIDSP;
        this.exisCusCalltypeStmIDSP = exisCusCalltypeStmIDSP;
        this.exisCusCateStdIDSP = exisCusCateStdIDSP;
        this.exisCusIDLL = exisCusIDLL;
        this.exisCusIDRB = exisCusIDRB;
        this.exisCusIDSP = exisCusIDSP;
        this.exisCusLeadStdIDSP = exisCusLeadStdIDSP;
        this.exisCusSchIDSP = exisCusSchIDSP;
        this.jpCategorySPID = jpCategorySPID;
        this.jpCityRLID = jpCityRLID;
        this.jpCitySPID = jpCitySPID;
        this.jpCountrySPID = jpCountrySPID;
        this.jpStateRLID = jpStateRLID;
        this.jpStateSPID = jpStateSPID;
        this.mobIDET = mobIDET;
        this.mobIDET2 = mobIDET2;
        this.mobIDRL = mobIDRL;
        this.newCusIDLL = newCusIDLL;
        this.newCusIDRB = newCusIDRB;
        this.newaddr2IDET = newaddr2IDET;
        this.newaddrIDET = newaddrIDET;
        this.newaddrIDET1 = newaddrIDET1;
        this.newaddrIDRL = newaddrIDRL;
        this.newemailIDET = newemailIDET;
        this.newemailIDRL = newemailIDRL;
        this.newmobIDET = newmobIDET;
        this.newmobIDRL = newmobIDRL;
        this.planedhrsIDRL = planedhrsIDRL;
        this.plannedHrsIDET = plannedHrsIDET;
        this.purposeIDET = purposeIDET;
        this.purposeIDRL = purposeIDRL;
        this.salCancelIDBT = salCancelIDBT;
        this.sftFleetSPID = sftFleetSPID;
        this.stfRetailerSP = stfRetailerSP;
        this.submitIDRL = submitIDRL;
        this.subtmitCSIDBT = subtmitCSIDBT;
    }

    /**
     * Returns the stored root unchanged on every call; no lookup or inflation happens here, so it
     * is cheap to call repeatedly.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and no attachment. With a null parent,
     * LayoutInflater cannot build layout parameters for the root, so layout_* attributes on the
     * layout's root element are not applied by this call.
     */
    @NonNull
    public static SalCreatedealerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent but never lets the inflater attach it, then adds it by
     * hand when attachToParent is true. Passing parent still lets the inflater create layout
     * parameters of the parent's type. When attachToParent is true, parent must be non-null, since
     * addView is called on it directly.
     */
    @NonNull
    public static SalCreatedealerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root. With true, LayoutInflater
        // would return parent instead, and bind would then search all of parent and cast parent to
        // CoordinatorLayout.
        View root = inflater.inflate(R.layout.sal_createdealer_fragment, parent, false);
        if (attachToParent) {
            // addView with no index appends the root as parent's last child and keeps the layout
            // parameters created during inflation.
            parent.addView(root);
        }
        // The view is added to parent before bind runs, so if bind throws for a missing id, the
        // inflated root is already a child of parent when the exception propagates.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView and builds the binding. It accepts any view
     * whose subtree holds these ids, not only one from inflate. findViewById checks rootView and
     * its descendants and returns the first match, so if an id appears more than once, the field
     * gets the first view found in that search.
     */
    @NonNull
    public static SalCreatedealerFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed, which the error message below reports.
        int id;
        // Labeled block used as a forward jump. Each failed lookup runs break missingId, which
        // skips the rest of the block, including the return, and continues at the error code after
        // it. The only other way out of the block is the successful return at its end.
        missingId:
        {
            // Each step keeps the same order: set id, look up the view, stop on null. id is
            // assigned before findViewById so that a failure reports this exact id. findViewById
            // is generic, so its result is cast to the declared type at the assignment. A view
            // that exists under this id but has an incompatible class throws ClassCastException
            // here, not the NullPointerException below.
            id = R.id.addr_ID_ET;
            EditText addrIDET = rootView.findViewById(id);
            if (addrIDET == null) {
                break missingId;
            }

            id = R.id.addr_ID_RL;
            RelativeLayout addrIDRL = rootView.findViewById(id);
            if (addrIDRL == null) {
                break missingId;
            }

            id = R.id.chooseloc2_ID_TV;
            TextView chooseloc2IDTV = rootView.findViewById(id);
            if (chooseloc2IDTV == null) {
                break missingId;
            }

            id = R.id.chooseloc_ID_TV;
            TextView chooselocIDTV = rootView.findViewById(id);
            if (chooselocIDTV == null) {
                break missingId;
            }

            id = R.id.chooseloc_ID_TV1;
            TextView chooselocIDTV1 = rootView.findViewById(id);
            if (chooselocIDTV1 == null) {
                break missingId;
            }

            id = R.id.cm_fleet_RL_ID;
            LinearLayout cmFleetRLID = rootView.findViewById(id);
            if (cmFleetRLID == null) {
                break missingId;
            }

            id = R.id.com_photo_ID_LL_create_dealer;
            LinearLayout comPhotoIDLLCreateDealer = rootView.findViewById(id);
            if (comPhotoIDLLCreateDealer == null) {
                break missingId;
            }

            id = R.id.com_photo_ID_LL_create_dealer2;
            LinearLayout comPhotoIDLLCreateDealer2 = rootView.findViewById(id);
            if (comPhotoIDLLCreateDealer2 == null) {
                break missingId;
            }

            id = R.id.com_photo_ID_LL_create_dealer3;
            LinearLayout comPhotoIDLLCreateDealer3 = rootView.findViewById(id);
            if (comPhotoIDLLCreateDealer3 == null) {
                break missingId;
            }

            // The take-photo and upload image views are each checked on their own like the rest.
            // For example, a layout that lacks com_takphoto_ID_IV3 fails the whole bind even
            // though com_takphoto_ID_IV and com_takphoto_ID_IV2 were found.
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

            id = R.id.conperson_ID_ET;
            EditText conpersonIDET = rootView.findViewById(id);
            if (conpersonIDET == null) {
                break missingId;
            }

            id = R.id.conperson_ID_RL;
            RelativeLayout conpersonIDRL = rootView.findViewById(id);
            if (conpersonIDRL == null) {
                break missingId;
            }

            id = R.id.conpersonnew_ID_ET;
            EditText conpersonnewIDET = rootView.findViewById(id);
            if (conpersonnewIDET == null) {
                break missingId;
            }

            id = R.id.conpersonnew_ID_RL;
            RelativeLayout conpersonnewIDRL = rootView.findViewById(id);
            if (conpersonnewIDRL == null) {
                break missingId;
            }

            // The checkbox is bound in whatever checked state the layout or restored view state
            // gave it; bind neither reads nor changes it.
            id = R.id.createLandmarkID_CB;
            CheckBox createLandmarkIDCB = rootView.findViewById(id);
            if (createLandmarkIDCB == null) {
                break missingId;
            }

            // The root is reused without a lookup or null check. This cast runs only after every
            // lookup above has succeeded. So a root that is not a CoordinatorLayout throws
            // ClassCastException here, but a missing earlier id is reported first as a
            // NullPointerException.
            CoordinatorLayout csIDCL = (CoordinatorLayout) rootView;

            id = R.id.cs_ID_SV;
            ScrollView csIDSV = rootView.findViewById(id);
            if (csIDSV == null) {
                break missingId;
            }

            id = R.id.cusCallresponseStm_ID_RL;
            RelativeLayout cusCallresponseStmIDRL = rootView.findViewById(id);
            if (cusCallresponseStmIDRL == null) {
                break missingId;
            }

            id = R.id.cusCalltypeStm_ID_RL;
            RelativeLayout cusCalltypeStmIDRL = rootView.findViewById(id);
            if (cusCalltypeStmIDRL == null) {
                break missingId;
            }

            id = R.id.cusCateStd_ID_RL;
            RelativeLayout cusCateStdIDRL = rootView.findViewById(id);
            if (cusCateStdIDRL == null) {
                break missingId;
            }

            // Only presence is checked; bind reads no state from the group, so which option is
            // selected is left entirely to the caller.
            id = R.id.cus_ID_RG;
            RadioGroup cusIDRG = rootView.findViewById(id);
            if (cusIDRG == null) {
                break missingId;
            }

            id = R.id.cus_ID_RL;
            LinearLayout cusIDRL = rootView.findViewById(id);
            if (cusIDRL == null) {
                break missingId;
            }

            id = R.id.cusLeadStd_ID_RL;
            RelativeLayout cusLeadStdIDRL = rootView.findViewById(id);
            if (cusLeadStdIDRL == null) {
                break missingId;
            }

            id = R.id.cusSchedule_ID_RL;
            RelativeLayout cusScheduleIDRL = rootView.findViewById(id);
            if (cusScheduleIDRL == null) {
                break missingId;
            }

            id = R.id.cusdetails_ID_RL;
            LinearLayout cusdetailsIDRL = rootView.findViewById(id);
            if (cusdetailsIDRL == null) {
                break missingId;
            }

            id = R.id.cusnewdetails_ID_RL;
            LinearLayout cusnewdetailsIDRL = rootView.findViewById(id);
            if (cusnewdetailsIDRL == null) {
                break missingId;
            }

            // Text fields are bound with whatever text the layout or restored state put in them;
            // bind reads and clears nothing.
            id = R.id.dealer_name_ET;
            EditText dealerNameET = rootView.findViewById(id);
            if (dealerNameET == null) {
                break missingId;
            }

            id = R.id.due_ID_RL;
            RelativeLayout dueIDRL = rootView.findViewById(id);
            if (dueIDRL == null) {
                break missingId;
            }

            id = R.id.duedate_ID_BT;
            EditText duedateIDBT = rootView.findViewById(id);
            if (duedateIDBT == null) {
                break missingId;
            }

            id = R.id.email_ID_ET;
            EditText emailIDET = rootView.findViewById(id);
            if (emailIDET == null) {
                break missingId;
            }

            id = R.id.email_ID_RL;
            RelativeLayout emailIDRL = rootView.findViewById(id);
            if (emailIDRL == null) {
                break missingId;
            }

            // The dropdown-style fields are bound as AutoCompleteTextView only. bind sets no
            // adapter on them, so they offer no suggestions until the caller supplies one.
            id = R.id.exis_cusCallresponseStmID_SP;
            AutoCompleteTextView exisCusCallresponseStmIDSP = rootView.findViewById(id);
            if (exisCusCallresponseStmIDSP == null) {
                break missingId;
            }

            id = R.id.exis_cusCalltypeStmID_SP;
            AutoCompleteTextView exisCusCalltypeStmIDSP = rootView.findViewById(id);
            if (exisCusCalltypeStmIDSP == null) {
                break missingId;
            }

            id = R.id.exis_cusCateStdID_SP;
            AutoCompleteTextView exisCusCateStdIDSP = rootView.findViewById(id);
            if (exisCusCateStdIDSP == null) {
                break missingId;
            }

            id = R.id.exis_cusID_LL;
            LinearLayout exisCusIDLL = rootView.findViewById(id);
            if (exisCusIDLL == null) {
                break missingId;
            }

            id = R.id.exis_cusID_RB;
            RadioButton exisCusIDRB = rootView.findViewById(id);
            if (exisCusIDRB == null) {
                break missingId;
            }

            id = R.id.exis_cusID_SP;
            AutoCompleteTextView exisCusIDSP = rootView.findViewById(id);
            if (exisCusIDSP == null) {
                break missingId;
            }

            id = R.id.exis_cusLeadStdID_SP;
            AutoCompleteTextView exisCusLeadStdIDSP = rootView.findViewById(id);
            if (exisCusLeadStdIDSP == null) {
                break missingId;
            }

            id = R.id.exis_cusSchID_SP;
            AutoCompleteTextView exisCusSchIDSP = rootView.findViewById(id);
            if (exisCusSchIDSP == null) {
                break missingId;
            }

            id = R.id.jp_category_SP_ID;
            AutoCompleteTextView jpCategorySPID = rootView.findViewById(id);
            if (jpCategorySPID == null) {
                break missingId;
            }

            id = R.id.jp_city_RL_ID;
            LinearLayout jpCityRLID = rootView.findViewById(id);
            if (jpCityRLID == null) {
                break missingId;
            }

            id = R.id.jp_city_SP_ID;
            AutoCompleteTextView jpCitySPID = rootView.findViewById(id);
            if (jpCitySPID == null) {
                break missingId;
            }

            id = R.id.jp_country_SP_ID;
            AutoCompleteTextView jpCountrySPID = rootView.findViewById(id);
            if (jpCountrySPID == null) {
                break missingId;
            }

            id = R.id.jp_state_RL_ID;
            LinearLayout jpStateRLID = rootView.findViewById(id);
            if (jpStateRLID == null) {
                break missingId;
            }

            id = R.id.jp_state_SP_ID;
            AutoCompleteTextView jpStateSPID = rootView.findViewById(id);
            if (jpStateSPID == null) {
                break missingId;
            }

            // mob_ID_ET and mob_ID_ET2 are distinct ids, so the layout must contain both views;
            // finding one does not satisfy the other.
            id = R.id.mob_ID_ET;
            EditText mobIDET = rootView.findViewById(id);
            if (mobIDET == null) {
                break missingId;
            }

            id = R.id.mob_ID_ET2;
            EditText mobIDET2 = rootView.findViewById(id);
            if (mobIDET2 == null) {
                break missingId;
            }

            id = R.id.mob_ID_RL;
            RelativeLayout mobIDRL = rootView.findViewById(id);
            if (mobIDRL == null) {
                break missingId;
            }

            id = R.id.new_cusID_LL;
            LinearLayout newCusIDLL = rootView.findViewById(id);
            if (newCusIDLL == null) {
                break missingId;
            }

            id = R.id.new_cusID_RB;
            RadioButton newCusIDRB = rootView.findViewById(id);
            if (newCusIDRB == null) {
                break missingId;
            }

            id = R.id.newaddr2_ID_ET;
            EditText newaddr2IDET = rootView.findViewById(id);
            if (newaddr2IDET == null) {
                break missingId;
            }

            id = R.id.newaddr_ID_ET;
            EditText newaddrIDET = rootView.findViewById(id);
            if (newaddrIDET == null) {
                break missingId;
            }

            id = R.id.newaddr_ID_ET1;
            EditText newaddrIDET1 = rootView.findViewById(id);
            if (newaddrIDET1 == null) {
                break missingId;
            }

            id = R.id.newaddr_ID_RL;
            RelativeLayout newaddrIDRL = rootView.findViewById(id);
            if (newaddrIDRL == null) {
                break missingId;
            }

            id = R.id.newemail_ID_ET;
            EditText newemailIDET = rootView.findViewById(id);
            if (newemailIDET == null) {
                break missingId;
            }

            id = R.id.newemail_ID_RL;
            RelativeLayout newemailIDRL = rootView.findViewById(id);
            if (newemailIDRL == null) {
                break missingId;
            }

            id = R.id.newmob_ID_ET;
            EditText newmobIDET = rootView.findViewById(id);
            if (newmobIDET == null) {
                break missingId;
            }

            id = R.id.newmob_ID_RL;
            RelativeLayout newmobIDRL = rootView.findViewById(id);
            if (newmobIDRL == null) {
                break missingId;
            }

            id = R.id.planedhrs_ID_RL;
            RelativeLayout planedhrsIDRL = rootView.findViewById(id);
            if (planedhrsIDRL == null) {
                break missingId;
            }

            id = R.id.plannedHrs_ID_ET;
            EditText plannedHrsIDET = rootView.findViewById(id);
            if (plannedHrsIDET == null) {
                break missingId;
            }

            id = R.id.purpose_ID_ET;
            EditText purposeIDET = rootView.findViewById(id);
            if (purposeIDET == null) {
                break missingId;
            }

            id = R.id.purpose_ID_RL;
            RelativeLayout purposeIDRL = rootView.findViewById(id);
            if (purposeIDRL == null) {
                break missingId;
            }

            // Buttons are bound without listeners. bind attaches no click handling, so any
            // response to salCancelIDBT or subtmitCSIDBT comes from the caller or the layout.
            id = R.id.sal_cancel_ID_BT;
            Button salCancelIDBT = rootView.findViewById(id);
            if (salCancelIDBT == null) {
                break missingId;
            }

            id = R.id.sft_fleet_SP_ID;
            AutoCompleteTextView sftFleetSPID = rootView.findViewById(id);
            if (sftFleetSPID == null) {
                break missingId;
            }

            id = R.id.stf_retailer_SP;
            AutoCompleteTextView stfRetailerSP = rootView.findViewById(id);
            if (stfRetailerSP == null) {
                break missingId;
            }

            id = R.id.submit_ID_RL;
            LinearLayout submitIDRL = rootView.findViewById(id);
            if (submitIDRL == null) {
                break missingId;
            }

            // Last lookup. id is not reset afterwards, which does not matter: success returns from
            // inside the block and never reaches the error code.
            id = R.id.subtmitCS_ID_BT;
            Button subtmitCSIDBT = rootView.findViewById(id);
            if (subtmitCSIDBT == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The root is cast to
            // CoordinatorLayout again here, which cannot fail because the same cast already
            // succeeded for csIDCL. The first argument and csIDCL are therefore the same object.
            return new SalCreatedealerFragmentBinding((CoordinatorLayout) rootView, addrIDET, addrIDRL,
                    chooseloc2IDTV, chooselocIDTV, chooselocIDTV1, cmFleetRLID, comPhotoIDLLCreateDealer,
                    comPhotoIDLLCreateDealer2, comPhotoIDLLCreateDealer3, comTakphotoIDIV, comTakphotoIDIV2,
                    comTakphotoIDIV3, comUpphotoIDIV, comUpphotoIDIV2, comUpphotoIDIV3, comWphotoIDLL,
                    comWphotoIDLL2, comWphotoIDLL3, conpersonIDET, conpersonIDRL, conpersonnewIDET,
                    conpersonnewIDRL, createLandmarkIDCB, csIDCL, csIDSV, cusCallresponseStmIDRL, cusCalltypeStmIDRL,
                    cusCateStdIDRL, cusIDRG, cusIDRL, cusLeadStdIDRL, cusScheduleIDRL, cusdetailsIDRL,
                    cusnewdetailsIDRL, dealerNameET, dueIDRL, duedateIDBT, emailIDET, emailIDRL,
                    exisCusCallresponseStmIDSP, exisCusCalltypeStmIDSP, exisCusCateStdIDSP, exisCusIDLL,
                    exisCusIDRB, exisCusIDSP, exisCusLeadStdIDSP, exisCusSchIDSP, jpCategorySPID, jpCityRLID,
                    jpCitySPID, jpCountrySPID, jpStateRLID, jpStateSPID, mobIDET, mobIDET2, mobIDRL, newCusIDLL,
                    newCusIDRB, newaddr2IDET, newaddrIDET, newaddrIDET1, newaddrIDRL, newemailIDET, newemailIDRL,
                    newmobIDET, newmobIDRL, planedhrsIDRL, plannedHrsIDET, purposeIDET, purposeIDRL, salCancelIDBT,
                    sftFleetSPID, stfRetailerSP, submitIDRL, subtmitCSIDBT);
        }
        // Runs only after a break, with id still holding the failed lookup. getResourceName turns
        // the integer into the resource's full name in the form package:id/entry, so a missing
        // cs_ID_SV is reported by that name rather than as a raw number. The name comes from
        // rootView's resources, so it follows the view's own context.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an empty
        // field. The message is the fixed prefix followed by the resource name from the line
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
