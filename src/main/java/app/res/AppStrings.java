/*
 * Integer identifiers of string resources, read through Context.getString; I18nManager uses the
 * two tpi18n settings error ids as the messages of the exceptions thrown by applySettings.
 */
package app.res;

/**
 * Holds only constants, one per string resource; each value must match the identifier of the
 * packaged resource, or getString returns other text or throws Resources.NotFoundException.
 */
public final class AppStrings {

  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_font_family_body_1_material = 2131820552;

  public static final int abc_font_family_body_2_material = 2131820553;

  public static final int abc_font_family_button_material = 2131820554;

  public static final int abc_font_family_caption_material = 2131820555;

  public static final int abc_font_family_display_1_material = 2131820556;

  public static final int abc_font_family_display_2_material = 2131820557;

  public static final int abc_font_family_display_3_material = 2131820558;

  public static final int abc_font_family_display_4_material = 2131820559;

  public static final int abc_font_family_headline_material = 2131820560;

  public static final int abc_font_family_menu_material = 2131820561;

  public static final int abc_font_family_subhead_material = 2131820562;

  public static final int abc_font_family_title_material = 2131820563;

  public static final int abc_search_hint = 2131820574;

  public static final int abc_searchview_description_clear = 2131820575;

  public static final int abc_searchview_description_query = 2131820576;

  public static final int abc_searchview_description_search = 2131820577;

  public static final int abc_searchview_description_submit = 2131820578;

  public static final int abc_searchview_description_voice = 2131820579;

  public static final int abc_shareactionprovider_share_with = 2131820580;

  public static final int abc_shareactionprovider_share_with_application = 2131820581;

  public static final int abc_toolbar_collapse_description = 2131820582;

  public static final int app_name = 2131820630;

  public static final int search_menu_title = 2131821433;

  public static final int status_bar_notification_info_overflow = 2131821466;
  
  public static final int tpi18n_error_arrays_do_not_match = 2131821510;

  public static final int tpi18n_error_load_dictionariy =        2131821511;

  /**
   * Message used by applySettings when settings exist but give neither a scheme and path nor any
   * host or base path.
   */
  public static final int tpi18n_error_settings_invalid_params = 2131821512;

  /**
   * Message used by applySettings when no settings object has been assigned.
   */
  public static final int tpi18n_error_settings_not_configured =
      2131821513;
}
