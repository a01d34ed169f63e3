/*
 * Turns JSON arrays of master and session records from the server into model objects and stores
 * them in the local database. Each public static method handles one record kind: it walks the
 * array by index, builds one model per JSONObject and gathers the models in a local list. A record
 * whose fields cannot be read is logged and skipped, and the loop goes on with the rest, so one
 * bad record does not stop the batch. Only when the list holds at least one model does the method
 * create an ALLDATABASEVHND with the given Context and pass it the whole list in a single insert
 * call. The methods share no state and need no particular call order.
 */
package com.cylara.vhndapp.Common;

import android.content.Context;
import android.util.Log;

import com.cylara.vhndapp.Model.ANMModel;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.Model.DesinationModel;
import com.cylara.vhndapp.Model.DistrictMasterModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.OrganisationModel;
import com.cylara.vhndapp.Model.SubCenterModel;
import com.cylara.vhndapp.Model.UsergroupModel;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.Model.VillageModel;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserClass {
    /**
     * Reads id, organization_name and status from each element. getInt throws when a key is
     * missing or its value cannot be read as a number, so such an element never reaches the list.
     * For example, an array of three objects whose second lacks status gives two models and one
     * Organisation log line.
     */
    public static void OrganisationParse(JSONArray response,Context context) {
        List<OrganisationModel>organisationModels = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            // The try sits inside the loop, so a failure on one element drops only that element
            // and the index moves on to the next.
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                OrganisationModel organisationModel = new OrganisationModel();
                organisationModel.setId(jsonObject.getInt("id"));
                organisationModel.setOrganization_name(jsonObject.getString("organization_name"));
                organisationModel.setStatus(jsonObject.getInt("status"));
                organisationModels.add(organisationModel);
            } catch (Exception e) {
                Log.e("Organisation ",e.toString());
            }
        }
        // An empty or wholly unreadable array writes nothing and creates no database helper.
        // Otherwise the logged count equals the number of models handed to insertOrganisation.
        if (organisationModels.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertOrganisation(organisationModels);
            Log.e("NotOrganisation",""+organisationModels.size());
        } else {
            Log.e("NotOrganisation","Not FOund");
        }
    }

    /**
     * Maps eight district fields, all required, with every one except district_name read as an
     * int. A string value such as "12" still parses through getInt, while "" or "NA" throws and
     * drops that district.
     */
    public static void Distrcitparse(JSONArray response,Context context) {
        List<DistrictMasterModel>districtMasterModels = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                DistrictMasterModel districtMasterModel = new DistrictMasterModel();

                districtMasterModel.setDistrict_id(jsonObject.getInt("district_id"));
                districtMasterModel.setDistrict_code(jsonObject.getInt("district_code"));
                districtMasterModel.setDistrict_code_nhm(jsonObject.getInt("district_code_nhm"));
                districtMasterModel.setDistrict_code_mcts(jsonObject.getInt("district_code_mcts"));
                districtMasterModel.setDistrict_census_code(jsonObject.getInt("district_census_code"));
                districtMasterModel.setDistrict_code_hmis(jsonObject.getInt("district_code_hmis"));
                districtMasterModel.setDistrict_name(jsonObject.getString("district_name"));
                districtMasterModel.setState_id(jsonObject.getInt("state_id"));
                districtMasterModels.add(districtMasterModel);
            } catch (Exception e) {
                Log.e("districtMaster ",e.toString());
            }
        }
        // The same empty-list guard applies: an insert happens only when at least one district
        // parsed.
        if (districtMasterModels.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertDistrict(districtMasterModels);
            Log.e("districtMasterModelList",""+districtMasterModels.size());
        } else {
            Log.e("District","Not FOund");

        }
    }

    /**
     * The server key designation_name is stored through setPosition_name, so the model field name
     * differs from the JSON key. Both id and status must be numeric, or the designation is
     * skipped.
     */
    public static void designations(JSONArray response,Context context) {
        List<DesinationModel>desinationModels = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                DesinationModel desinationModel = new DesinationModel();
                desinationModel.setId(jsonObject.getInt("id"));
                desinationModel.setPosition_name(jsonObject.getString("designation_name"));
                desinationModel.setStatus(jsonObject.getInt("status"));
                desinationModels.add(desinationModel);
            } catch (Exception e) {
                Log.e("designations ",e.toString());
            }
        }
        // Nothing is written when no designation parsed.
        if (desinationModels.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertDesination(desinationModels);
            Log.e("desinationModelList",""+desinationModels.size());
        } else {
            Log.e("designationModelList","Not FOund");
        }
    }


    /**
     * Every one of the eleven keys is required, so an indicator missing any of them, even
     * validation, is dropped whole. The for_attendance key is stored through setFor_attendence.
     * indicator_group, indicator_options, validation and indicator_version are kept as raw strings
     * and are not parsed here.
     */
    public static void indicators(JSONArray response,Context context) {
        List<IndicatorModel>indicatorModels = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                IndicatorModel indicatorModel = new IndicatorModel();
                indicatorModel.set_id(jsonObject.getInt("_id"));
                indicatorModel.setIndicator_type(jsonObject.getString("indicator_type"));
                indicatorModel.setIndicator_options(jsonObject.getString("indicator_options"));
                indicatorModel.setIndicator_group(jsonObject.getString("indicator_group"));
                indicatorModel.setIndicator_text(jsonObject.getString("indicator_text"));
                indicatorModel.setStatus(jsonObject.getInt("status"));
                indicatorModel.setPosition(jsonObject.getInt("position"));
                indicatorModel.setFor_attendence(jsonObject.getInt("for_attendance"));
                indicatorModel.setValidation(jsonObject.getString("validation"));
                indicatorModel.setIndicator_status(jsonObject.getString("indicator_status"));
                indicatorModel.setIndicator_version(jsonObject.getString("indicator_version"));
                indicatorModels.add(indicatorModel);
            } catch (Exception e) {
                Log.e("Indiacatior",e.toString());
            }
        }
        // The database insert receives only the indicators that parsed fully.
        if (indicatorModels.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertIndiacator(indicatorModels);
            Log.e("Indiacatior",""+indicatorModels.size());
        } else {
            Log.e("Indiacatior","Not Found");
        }
    }

    /**
     * Builds answer rows, each tying an indicator_id to its value and a vhnd_uid. Here
     * indicator_group is read as an int, whereas indicators() reads the key of the same name with
     * getString, so a non-numeric group skips the answer here.
     */
    public static void  sessionData(JSONArray response, Context context) {
        List<AnswerModel>ansList = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                AnswerModel answerModel = new AnswerModel();

                answerModel.set_id(jsonObject.getInt("_id"));
                answerModel.setIndicator_id(jsonObject.getInt("indicator_id"));
                answerModel.setIndicator_value(jsonObject.getString("indicator_value"));
                answerModel.setIndicator_group(jsonObject.getInt("indicator_group"));
                answerModel.setVhnd_uid(jsonObject.getString("vhnd_uid"));
                // Every answer built here gets sync 1 whatever the JSON says, just as session()
                // sets for its rows.
                answerModel.setSync(1);

                ansList.add(answerModel);
            } catch (Exception e) {
                Log.e("SessionData",e.toString());
            }
        }
        // When no answer parsed, insertsessiondata is not called at all.
        if (ansList.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertsessiondata(ansList);
            Log.e("SessionData",""+ansList.size());
        } else {
            Log.e("SessionData","Not FOund");
        }
    }

    /**
     * Unlike the other parsers, this one uses the opt getters. A missing or mistyped key gives 0
     * for ints and an empty string for strings instead of throwing, so an element is skipped only
     * when it is not a JSONObject. district_id and anm_id are kept as strings, although block_id
     * and village_id are ints.
     */
    public static void session(JSONArray response,Context context) {
        List<VHNDSESSIONMODEL>vhndsessionmodelList = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                VHNDSESSIONMODEL vhndsessionmodel = new VHNDSESSIONMODEL();
                // For example, an element holding only "_id":"7" gives _id 7, block_id 0,
                // village_population 0 and user_id "".
                vhndsessionmodel.set_id(jsonObject.optInt("_id"));
                vhndsessionmodel.setUser_id(jsonObject.optString("user_id"));
                vhndsessionmodel.setBlock_id(jsonObject.optInt("block_id"));
                vhndsessionmodel.setMicroplan_id(jsonObject.optInt("microplan_id"));
                vhndsessionmodel.setVhnd_uid(jsonObject.optString("vhnd_uid"));
                vhndsessionmodel.setVillage_id(jsonObject.optInt("village_id"));
                vhndsessionmodel.setAltitude(jsonObject.optString("altitude"));
                vhndsessionmodel.setVhnd_date(jsonObject.optString("vhnd_date"));
                vhndsessionmodel.setLongitude(jsonObject.optString("longitude"));
                vhndsessionmodel.setLattitude(jsonObject.optString("lattitude"));
                vhndsessionmodel.setAccuracy(jsonObject.optString("accuracy"));
                vhndsessionmodel.setSub_center_id(jsonObject.optInt("sub_center_id"));
                vhndsessionmodel.setSubmission_date_time(jsonObject.optString("submission_date_time"));
                vhndsessionmodel.setSession_start_time(jsonObject.optString("session_start_time"));
                vhndsessionmodel.setDistrict_id(jsonObject.optString("district_id"));
                vhndsessionmodel.setAnm_id(jsonObject.optString("anm_id"));
                vhndsessionmodel.setDistrictName(jsonObject.optString("district_name"));
                vhndsessionmodel.setBlockName(jsonObject.optString("block_name"));
                vhndsessionmodel.setSubcenterName(jsonObject.optString("subcenter_name"));
                vhndsessionmodel.setAnmName(jsonObject.optString("anm_name"));
                vhndsessionmodel.setVillageName(jsonObject.optString("village_name"));
                vhndsessionmodel.setAshaName(jsonObject.optString("asha_name"));
                // Keys are matched exactly as spelled here, so userttype and otherAnm must appear
                // in this form in the JSON, or those fields come out empty.
                vhndsessionmodel.setUserttype(jsonObject.optString("userttype"));
                vhndsessionmodel.setVillagepopulation(jsonObject.optInt("village_population"));
                vhndsessionmodel.setVillage_asha(jsonObject.optString("village_asha"));
                vhndsessionmodel.setOther_anm(jsonObject.optString("otherAnm"));
                // Rows built from server data are given sync 1, the same value sessionData() sets
                // on answers.
                vhndsessionmodel.setSync(1);
                vhndsessionmodelList.add(vhndsessionmodel);
            } catch (Exception e) {
                Log.e("Session",e.toString());
            }
        }
        if (vhndsessionmodelList.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertsession(vhndsessionmodelList);
            Log.e("Session",""+vhndsessionmodelList.size());
        } else {
            Log.e("Session","Not FOund");
        }
    }

    /**
     * All three fields, id included, are read with getString, so a numeric id such as 3 is stored
     * as the text "3". A missing key still throws and skips the entry.
     */
    public static void user_group_type(JSONArray response, Context context) {
        List<UsergroupModel>usergroupModelList = new ArrayList<UsergroupModel>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                UsergroupModel usergroupModel = new UsergroupModel();
                usergroupModel.setId(jsonObject.getString("id"));
                usergroupModel.setUsertext(jsonObject.getString("usertext"));
                usergroupModel.setUsercode(jsonObject.getString("usercode"));
                usergroupModelList.add(usergroupModel);
            } catch (Exception e) {
                Log.e("Usergroup",e.toString());
            }
        }
        if (usergroupModelList.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertUsergroup(usergroupModelList);
            Log.e("Usergroup",""+usergroupModelList.size());
        } else {
            Log.e("Usergroup", "Not Found");
        }
    }

    /**
     * Reads seven numeric fields plus block_name, all required. A block whose district_id or any
     * code is absent or non-numeric is dropped.
     */
    public static void block(JSONArray response,Context context) {
        List<BlockModel>blockModelList = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                BlockModel blockModel = new BlockModel();
                blockModel.setBlock_id(jsonObject.getInt("block_id"));
                blockModel.setBlock_code(jsonObject.getInt("block_code"));
                blockModel.setBlock_code_census(jsonObject.getInt("block_code_census"));
                blockModel.setBlock_code_hmis(jsonObject.getInt("block_code_hmis"));
                blockModel.setBlock_code_mcts(jsonObject.getInt("block_code_mcts"));
                blockModel.setBlock_code_nhm(jsonObject.getInt("block_code_nhm"));
                blockModel.setBlock_name(jsonObject.getString("block_name"));
                blockModel.setDistrict_id(jsonObject.getInt("district_id"));
                blockModelList.add(blockModel);
            } catch (Exception e) {
                Log.e("Block ",e.toString());
            }
        }
        // insertBlock is called only when at least one block parsed.
        if (blockModelList.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertBlock(blockModelList);
            Log.e("Block",""+blockModelList.size());
        } else {
            Log.e("Block","Not FOund");
        }
    }

    /**
     * Only subcenter_id is read as an int. The code fields and block_id go through getString, so
     * numeric values are stored in their text form, while a missing key still drops the record.
     */
    public static void Subcenter(JSONArray response, Context context) {
        List<SubCenterModel>subCenterModelist = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                SubCenterModel subCenterModel = new SubCenterModel();

                subCenterModel.setSubcenter_id(jsonObject.getInt("subcenter_id"));
                subCenterModel.setSubcenter_code_hmis(jsonObject.getString("subcenter_code_hmis"));
                subCenterModel.setSubcenter_code_mcts(jsonObject.getString("subcenter_code_mcts"));
                subCenterModel.setSubcenter_code_nhm(jsonObject.getString("subcenter_code_nhm"));
                subCenterModel.setSubcenter_name(jsonObject.getString("subcenter_name"));
                subCenterModel.setBlockid(jsonObject.getString("block_id"));
                subCenterModelist.add(subCenterModel);
            } catch (Exception e) {
                Log.e("Subcenter ",e.toString());
            }
        }
        if (subCenterModelist.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertSubcenter(subCenterModelist);
            Log.e("Subcenter",""+subCenterModelist.size());
        } else {
            Log.e("Subcenter","Not FOund");
        }
    }

    /**
     * Only village_id is an int. sub_center_id and villagerevenue_id are read as strings, so they
     * stay text in the model even when the server sends numbers.
     */
    public static void Village(JSONArray response, Context context) {
        List<VillageModel>villageModelList = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                VillageModel villageModel = new VillageModel();

                villageModel.setVillage_id(jsonObject.getInt("village_id"));
                villageModel.setVillage_code_mcts(jsonObject.getString("village_code_mcts"));
                villageModel.setVillage_code_nhm(jsonObject.getString("village_code_nhm"));
                villageModel.setVillage_name(jsonObject.getString("village_name"));
                villageModel.setSub_center_id(jsonObject.getString("sub_center_id"));
                villageModel.setVillagerevenue_id(jsonObject.getString("villagerevenue_id"));
                villageModelList.add(villageModel);
            } catch (Exception e) {
                Log.e("Village ",e.toString());
            }
        }
        // Nothing is written when no village parsed.
        if (villageModelList.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertVillages(villageModelList);
            Log.e("Village",""+villageModelList.size());
        } else {
            Log.e("Village","Not FOund");

        }
    }

    /**
     * Fifteen required keys, of which only anm_id is read as an int; anm_age and both mobile
     * numbers are kept as strings. The JSON key subcenter_id is stored through
     * setAnm_subcenter_id.
     */
    public static void ANM(JSONArray response, Context context) {

        List<ANMModel>anmModelList = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                ANMModel anmModel = new ANMModel();
                anmModel.setAnm_id(jsonObject.getInt("anm_id"));
                anmModel.setAnm_job_type(jsonObject.getString("anm_job_type"));
                anmModel.setAnm_training_ri(jsonObject.getString("anm_training_ri"));
                anmModel.setAnm_name(jsonObject.getString("anm_name"));
                anmModel.setAnm_subcenter_id(jsonObject.getString("subcenter_id"));
                anmModel.setAnm_date_of_joining(jsonObject.getString("anm_date_of_joining"));
                anmModel.setAnm_training_nssk(jsonObject.getString("anm_training_nssk"));
                anmModel.setAnm_training_imnci(jsonObject.getString("anm_training_imnci"));
                anmModel.setAnm_cug_mobile(jsonObject.getString("anm_cug_mobile"));
                anmModel.setAnm_caste(jsonObject.getString("anm_caste"));
                anmModel.setAnm_training_iucd(jsonObject.getString("anm_training_iucd"));
                anmModel.setAnm_mobile(jsonObject.getString("anm_mobile"));
                anmModel.setAnm_age(jsonObject.getString("anm_age"));
                anmModel.setAnm_training_sba(jsonObject.getString("anm_training_sba"));
                anmModel.setAnm_training_iycf(jsonObject.getString("anm_training_iycf"));

                anmModelList.add(anmModel);
            } catch (Exception e) {
                Log.e("ANM ",e.toString());
            }
        }
        // The insert receives only the ANM records that had all fifteen keys.
        if (anmModelList.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertANM(anmModelList);
            Log.e("ANM",""+anmModelList.size());
        } else {
            Log.e("ANM","Not FOund");
        }
    }

    /**
     * Reads twenty-eight required keys, with only asha_id read as an int and the rest, population
     * and age included, kept as strings. Because each key uses a get rather than an opt call, an
     * ASHA object that lacks any one of them, even reason, is dropped whole.
     */
    public static void Asha(JSONArray response, Context context) {
        List<AshasModel>ashasModelList = new ArrayList<>();


        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                AshasModel ashasModel = new AshasModel();
                ashasModel.setAsha_id(jsonObject.getInt("asha_id"));
                ashasModel.setSeven_days_training(jsonObject.getString("seven_days_training"));
                ashasModel.setReason(jsonObject.getString("reason"));
                ashasModel.setPercentage_of_marks_secondphase(jsonObject.getString("percentage_of_marks_secondphase"));
                ashasModel.setName_of_branch(jsonObject.getString("name_of_branch"));
                ashasModel.setWether_currently_working(jsonObject.getString("wether_currently_working"));
                ashasModel.setName_of_asha(jsonObject.getString("name_of_asha"));
                ashasModel.setTen_days_training(jsonObject.getString("ten_days_training"));
                ashasModel.setAsha_mobile_no(jsonObject.getString("asha_mobile_no"));
                ashasModel.setNo_of_adhar_card(jsonObject.getString("no_of_adhar_card"));
                ashasModel.setDetails_of_other_training(jsonObject.getString("details_of_other_training"));
                ashasModel.setCaste_code(jsonObject.getString("caste_code"));
                ashasModel.setFour_days_training(jsonObject.getString("four_days_training"));
                ashasModel.setPercent_marks_fourthphase(jsonObject.getString("percent_marks_fourthphase"));
                ashasModel.setBank_account(jsonObject.getString("bank_account"));
                ashasModel.setVillage_id(jsonObject.getString("village_id"));
                ashasModel.setWorking_since(jsonObject.getString("working_since"));
                ashasModel.setPercentage_of_marks_firstphase(jsonObject.getString("percentage_of_marks_firstphase"));
                ashasModel.setWether_selected_as_asha(jsonObject.getString("wether_selected_as_asha"));
                ashasModel.setName_of_bank(jsonObject.getString("name_of_bank"));
                ashasModel.setPopulation(jsonObject.getString("population"));
                ashasModel.setResponse(jsonObject.getString("response"));
                ashasModel.setTwelve_days_training(jsonObject.getString("twelve_days_training"));
                ashasModel.setEducational_qualification(jsonObject.getString("educational_qualification"));
                ashasModel.setHusband_name(jsonObject.getString("husband_name"));
                ashasModel.setAge(jsonObject.getString("age"));
                ashasModel.setEight_days_training(jsonObject.getString("eight_days_training"));
                ashasModel.setPercnt_of_third_phase(jsonObject.getString("percnt_of_third_phase"));
                ashasModelList.add(ashasModel);

            } catch (Exception e) {
                Log.e("Asha ",e.toString());
            }
        }

        // Nothing is written when no ASHA record parsed. Otherwise the whole list goes to
        // insertAsha in one call.
        if (ashasModelList.size() > 0) {
            ALLDATABASEVHND alldatabasevhnd = new ALLDATABASEVHND(context);
            alldatabasevhnd.insertAsha(ashasModelList);
            Log.e("ashasModelList",""+ashasModelList.size());
        } else {
            Log.e("ashasModelList","Not FOund");
        }
    }
}
