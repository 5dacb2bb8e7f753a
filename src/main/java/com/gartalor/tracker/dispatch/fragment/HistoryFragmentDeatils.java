/*
 * Shows the details of one history job. onCreate turns on the options menu and calls
 * enableDisableDrawer(1) on the host, which must be a DispatchMain. onCreateView binds twelve
 * TextViews, parses the JSON string passed under the "jsonMap" argument and copies each key that
 * is present into its view. Keys missing from the JSON leave that view's layout text in place. The
 * main menu is inflated with its refresh item hidden.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.model.HistoryJobItem;
import com.gartalor.tracker.helpers.TRISession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HistoryFragmentDeatils extends Fragment implements View.OnClickListener {
    TRISession mySession;
    private ArrayList<HistoryJobItem> myHisJbLst;

    TextView aCarMake, aCarModel, aCaryear, aBattery, aBatteryproce, aScarp, aBatteryCondition, aWarrenty, aWarrentyExpiry, aDiscount, aDiscountPercent, aFinalPrice;
    JSONObject jsonObj;
    HashMap<String, String> myHashvalue = new HashMap<String, String>();

    public HistoryFragmentDeatils() {
        // Required empty public constructor
        myHisJbLst = new ArrayList<HistoryJobItem>();
    }


    /**
     * The cast fails with a ClassCastException when the host isn't DispatchMain, and it isn't
     * caught here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mySession = new TRISession(getActivity());
        setHasOptionsMenu(true);
        ((DispatchMain) getActivity()).enableDisableDrawer(1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View aContainer = inflater.inflate(R.layout.disp_history_fragment_details,
                container, false);
        try {
            initLayout(aContainer);
            if (mySession.getOrgCode().toUpperCase().equals("DAB")) {

            } else if (mySession.getOrgCode().toUpperCase().equals("BAT")) {

            }
            // A null arguments bundle throws here, which skips setValues and leaves every view
            // unfilled.
            Bundle bundle = getArguments();
            // Without "jsonMap", jsonObj stays null, and setValues then throws on its first has()
            // call and fills nothing.
            if (bundle.get("jsonMap") != null) {
                String jsonList = bundle.getString("jsonMap");
                // Malformed JSON throws here, which also skips setValues.
                jsonObj = new JSONObject(jsonList);
                // TechnicianRemarks is optional. If it is missing, optString returns an empty
                // string and setValues still runs.
                String res = jsonObj.optString("TechnicianRemarks");
                System.out.println("TechnicianRemarks " + res);
            }
            setValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aContainer;
    }

    /**
     * Copies each present key into its view. getString turns numbers into text, so 150 shows as
     * "150". One exception stops every field after it.
     */
    private void setValues() {
        try {
            if (jsonObj.has("CarMake")) {
                // The make field also appends TechnicianRemarks. If that key is missing, an empty
                // string is appended instead.
                aCarMake.setText(jsonObj.getString("CarMake") + " " + jsonObj.optString("TechnicianRemarks"));
            }
            if (jsonObj.has("CarModel")) {
                aCarModel.setText(jsonObj.getString("CarModel"));
            }
            if (jsonObj.has("CarYear")) {
                aCaryear.setText(jsonObj.getString("CarYear"));
            }
            if (jsonObj.has("CarBattery")) {
                aBattery.setText(jsonObj.getString("CarBattery"));
            }
            if (jsonObj.has("BatteryPrice")) {
                aBatteryproce.setText(jsonObj.getString("BatteryPrice"));
            }
            if (jsonObj.has("Scrap")) {
                aScarp.setText(jsonObj.getString("Scrap"));
            }
            if (jsonObj.has("BatteryCondition")) {
                aBatteryCondition.setText(jsonObj.getString("BatteryCondition"));
            }
            if (jsonObj.has("Warranty")) {
                aWarrenty.setText(jsonObj.getString("Warranty"));
            }
            if (jsonObj.has("WarrantyExpiry")) {
                aWarrentyExpiry.setText(jsonObj.getString("WarrantyExpiry"));
            }
            if (jsonObj.has("Discount")) {
                aDiscount.setText(jsonObj.getString("Discount"));
            }
            if (jsonObj.has("DiscountPerc")) {
                aDiscountPercent.setText(jsonObj.getString("DiscountPerc"));
            }
            if (jsonObj.has("FinalPrice")) {
                aFinalPrice.setText(jsonObj.getString("FinalPrice"));
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private void initLayout(View aContainer) {
        aCarMake = (TextView) aContainer.findViewById(R.id.aCarMake_tv);
        aCarModel = (TextView) aContainer.findViewById(R.id.aCarModel_tv);
        aCaryear = (TextView) aContainer.findViewById(R.id.aCarYear_tv);
        aBattery = (TextView) aContainer.findViewById(R.id.aCBattery_tv);
        aBatteryproce = (TextView) aContainer.findViewById(R.id.aBatprice_tv);
        aScarp = (TextView) aContainer.findViewById(R.id.aCarScrap_tv);
        aBatteryCondition = (TextView) aContainer.findViewById(R.id.aBatCoondition_tv);
        aWarrenty = (TextView) aContainer.findViewById(R.id.aWarrenty_tv);
        aWarrentyExpiry = (TextView) aContainer.findViewById(R.id.aExpiry_tv);
        aDiscount = (TextView) aContainer.findViewById(R.id.aDiscount_tv);
        aDiscountPercent = (TextView) aContainer.findViewById(R.id.aDiscountpercent_tv);
        aFinalPrice = (TextView) aContainer.findViewById(R.id.aFinal_tv);
    }

    @Override
    public void onClick(View v) {

    }

    protected HashMap<String, String> convertToStringToHashMap(String aCollection) { // Splits a "{key=value, ...}" string into a map

        HashMap<String, String> myMAp = new HashMap<String, String>();

        String aKey = "";
        String aValue = "";
        String[] temp;
        // The regex splits on runs of braces, '=', ',' and spaces. For example, "{a=1, b=2}" gives
        // ["", "a", "1", "b", "2"], and the loop starts at 1 to skip the leading empty token. Keys
        // and values must not contain those characters, or the pairs shift.
        temp = Pattern.compile("[\\{\\}\\=\\, ]++").split(aCollection);
        // Steps two tokens per pair. With five tokens it reads (1,2) and (3,4), then stops because
        // 5 + 2 > 5. A duplicate key keeps its last value.
        for (int aJsonMAPcount = 1; aJsonMAPcount + 2 <= temp.length; aJsonMAPcount++) {
            aKey = temp[aJsonMAPcount++];
            aValue = temp[aJsonMAPcount];
            myMAp.put(aKey, aValue);
        }
        return myMAp;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    /**
     * Hides refresh on this screen. menu_main must contain menu_refresh, or findItem returns null.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_refresh);
        item.setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The filter item is consumed here by returning true. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_filter) {
            showHisFilterDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showHisFilterDialog() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onResume() {
        super.onResume();


    }


}
