/*
 * Holds one session record as a flat set of fields. These cover ids for the place and plan,
 * display names for the district, block, sub-centre, village and staff, location readings, several
 * date and time strings, and int status and sync values. Each field has its own getter and setter,
 * which store and return the value unchanged. The class therefore adds no rules about order or
 * consistency, and whatever fills it must keep the ids and names in step. Unset ints read 0 and
 * unset strings read null.
 */
package com.cylara.vhndapp.Model;

public class VHNDSESSIONMODEL {
    /**
     * _id, sub_center_id, village_id and microplan_id are ints, while district_id and anm_id are
     * Strings, so lookups keyed on these fields need the matching type.
     */
    int _id,sub_center_id,village_id,microplan_id;
    /**
     * status and sync are plain ints, and no set of allowed values is enforced here.
     */
    int  villagepopulation,status,sync;
    int block_id;
    /**
     * The name fields sit beside the id fields but are not derived from them; for example, setting
     * block_id does not change blockName.
     */
    String user_id,vhnd_uid,districtName,subcenterName,blockName,villageName,anmName,ashaName,other_anm;

    /**
     * Location readings are kept as strings, so they are never parsed and keep whatever number
     * format they were given in. The date and time values are also strings, and their format is
     * not checked.
     */
    String lattitude,longitude,altitude,accuracy,vhnd_date,creatd_date,updated_Date,submission_date_time,session_start_time;
    /**
     * villageasha and village_asha are two separate fields with their own accessors,
     * getVillageasha and getVillage_asha, so writing one leaves the other unchanged.
     */
    String villageasha,district_id,anm_id,village_asha;
    /**
     * userttype is a plain String and has no link to UsertypeModel in this class.
     */
    String userttype;

    public String getSession_start_time() {
        return session_start_time;
    }

    public void setSession_start_time(String session_start_time) {
        this.session_start_time = session_start_time;
    }

    public String getVillage_asha() {
        return village_asha;
    }

    public void setVillage_asha(String village_asha) {
        this.village_asha = village_asha;
    }

    public String getUserttype() {
        return userttype;
    }

    public void setUserttype(String userttype) {
        this.userttype = userttype;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAnmName() {
        return anmName;
    }

    public void setAnmName(String anmName) {
        this.anmName = anmName;
    }

    public String getAshaName() {
        return ashaName;
    }

    public void setAshaName(String ashaName) {
        this.ashaName = ashaName;
    }

    public String getOther_anm() {
        return other_anm;
    }

    public void setOther_anm(String other_anm) {
        this.other_anm = other_anm;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getSubcenterName() {
        return subcenterName;
    }

    public void setSubcenterName(String subcenterName) {
        this.subcenterName = subcenterName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getAnm_id() {
        return anm_id;
    }

    public void setAnm_id(String anm_id) {
        this.anm_id = anm_id;
    }

    public String getVillageasha() {
        return villageasha;
    }

    public void setVillageasha(String villageasha) {
        this.villageasha = villageasha;
    }

    public int getVillagepopulation() {
        return villagepopulation;
    }

    public void setVillagepopulation(int villagepopulation) {
        this.villagepopulation = villagepopulation;
    }

    /**
     * _id is an int kept apart from vhnd_uid, which is a String; neither value is generated here.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getVhnd_uid() {
        return vhnd_uid;
    }

    public void setVhnd_uid(String vhnd_uid) {
        this.vhnd_uid = vhnd_uid;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public int getSub_center_id() {
        return sub_center_id;
    }

    public void setSub_center_id(int sub_center_id) {
        this.sub_center_id = sub_center_id;
    }

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getMicroplan_id() {
        return microplan_id;
    }

    public void setMicroplan_id(int microplan_id) {
        this.microplan_id = microplan_id;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getVhnd_date() {
        return vhnd_date;
    }

    public void setVhnd_date(String vhnd_date) {
        this.vhnd_date = vhnd_date;
    }

    public String getCreatd_date() {
        return creatd_date;
    }

    public void setCreatd_date(String creatd_date) {
        this.creatd_date = creatd_date;
    }

    public String getUpdated_Date() {
        return updated_Date;
    }

    public void setUpdated_Date(String updated_Date) {
        this.updated_Date = updated_Date;
    }

    public String getSubmission_date_time() {
        return submission_date_time;
    }

    public void setSubmission_date_time(String submission_date_time) {
        this.submission_date_time = submission_date_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * sync is stored exactly as given, and nothing here changes it when other fields change.
     */
    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
