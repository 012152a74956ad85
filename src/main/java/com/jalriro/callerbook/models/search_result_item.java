package com.jalriro.callerbook.models;

import java.io.Serializable;

/**
 * One person from a search, the favourites list or a number lookup. Passed whole to UserProfile
 * under "Contact", hence Serializable.
 */
public class search_result_item implements Serializable {
    public String itm_autocoding = "";
    public String itm_name = "";
    public String itm_gender = "";
    public String itm_phone = "";
    public String itm_country = "";
    public String itm_address = "";
    public String itm_email = "";
    public String itm_facebook = "";
    public String itm_twitter = "";
    public String itm_canEdit = "";
    public String itm_uid = "";
    public String u_level = "";
    public String itm_avatar = "";
    public int amnt_t_unlk;
    public boolean itm_is_fav;
}
