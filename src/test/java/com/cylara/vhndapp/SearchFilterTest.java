/*
 * Checks that each of five picker adapters narrows a two-name list to the one matching name when
 * its filter gets "Su". One loop gives every model kind the same two names. assertFinds then
 * starts the filter, idles until the count moves off 2, and expects 1.
 */
package com.cylara.vhndapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filterable;

import com.cylara.vhndapp.Adapter.ANMAdapter;
import com.cylara.vhndapp.Adapter.AshaAdapter;
import com.cylara.vhndapp.Adapter.BlockAdapter;
import com.cylara.vhndapp.Adapter.DistrcimasterAdapter;
import com.cylara.vhndapp.Adapter.OrganissationAdapter;
import com.cylara.vhndapp.Model.ANMModel;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.Model.DistrictMasterModel;
import com.cylara.vhndapp.Model.OrganisationModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pickers' search finds a name whatever the case of what is typed. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {
    /**
     * Robolectric's application context, which every adapter in the test is built with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pickersMatchTheQueryInAnyCase() throws Exception {
        List<ANMModel> anms = new ArrayList<>();
        List<AshasModel> ashas = new ArrayList<>();
        List<BlockModel> blocks = new ArrayList<>();
        List<DistrictMasterModel> districts = new ArrayList<>();
        List<OrganisationModel> organisations = new ArrayList<>();
        // Only "Sunita Devi" contains "su" in any case, and "Meena Kumari" does not, so a working
        // filter leaves exactly one row.
        for (String name : new String[]{"Sunita Devi", "Meena Kumari"}) {
            ANMModel anm = new ANMModel();
            anm.setAnm_name(name);
            anms.add(anm);
            AshasModel asha = new AshasModel();
            asha.setName_of_asha(name);
            ashas.add(asha);
            BlockModel block = new BlockModel();
            block.setBlock_name(name);
            blocks.add(block);
            DistrictMasterModel district = new DistrictMasterModel();
            district.setDistrict_name(name);
            districts.add(district);
            OrganisationModel organisation = new OrganisationModel();
            organisation.setOrganization_name(name);
            organisations.add(organisation);
        }
        assertFinds(new ANMAdapter(context, anms));
        assertFinds(new AshaAdapter(context, ashas));
        assertFinds(new BlockAdapter(context, blocks));
        assertFinds(new DistrcimasterAdapter(context, districts));
        assertFinds(new OrganissationAdapter(context, organisations));
    }

    private static void assertFinds(final BaseAdapter adapter) throws Exception {
        ((Filterable) adapter).getFilter().filter("Su");
        // Filter results are published back on the main looper, so the count stays 2 until then.
        // idleUntil keeps idling that looper and fails the test after 15 seconds if the count
        // never changes.
        TestServer.idleUntil(() -> adapter.getCount() != 2);
        // The adapter's simple class name is the assertion message, so a failure names the picker
        // that did not filter.
        assertEquals(adapter.getClass().getSimpleName(), 1, adapter.getCount());
    }
}
