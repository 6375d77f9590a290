/*
 * Turns a layout resource id, plus the tag on that layout's root view, into a generated
 * ViewDataBinding for this module's data-bound layouts. It also maps tag strings back to resource
 * ids. A static table converts each R.layout id to a local index from 1 to 114; getDataBinder
 * splits that index into blocks of 50, handles the first two blocks in inline switches and passes
 * the third to getDataBinderFromLastBlock. Each case builds its binding only when the root tag
 * equals that layout's "layout/<name>_0" literal, and throws otherwise. InnerLayoutIdLookup keys
 * the same tag literals to resource ids for getLayoutId, so the two tables and the switch literals
 * must change together.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.BarCodeBindingImpl;
import app.databinding2.CommonSingleInputBinding;
import app.databinding2.CollapsingAppBarBinding;
import app.databinding2.MainToolbarBinding;
import app.databinding2.DataProtectionBindingImpl;
import app.databinding2.DisplayHtmlBindingImpl;
import app.databinding2.EditProfileBindingImpl;
import app.databinding2.ExperiencesBinding;
import app.databinding2.ExperiencesToolbarContentBindingImpl;
import app.databinding2.ActivityFiltersBindingImpl;
import app.databinding2.GdprTermsBindingImpl;
import app.databinding2.ActivityGuardianChangeBindingImpl;
import app.databinding2.InviteFriendsBinding;
import app.databinding2.LoginBindingImpl;
import app.databinding2.McLoversLayoutBinding;
import app.databinding2.MainContentLayoutBinding;
import app.databinding2.NewsDetailsBinding;
import app.databinding2.ActivityNotificationsBindingImpl;
import app.databinding2.PasswordChangeBindingImpl;
import app.databinding2.ActivityPointsTransactionsBindingImpl;
import app.databinding2.ProductDetailsFragmentBinding;
import app.databinding2.PictureShadowBindingImpl;
import app.databinding2.SingleInputBinding;
import app.databinding2.RegisterSecondStepBindingImpl;
import app.databinding2.RestaurantDetailsBindingImpl;
import app.databinding2.ActivitySettingsBindingImpl;
import app.databinding2.VoucherDetailsContentBindingImpl;
import app.databinding2.PictureToolbarBinding;
import app.databinding2.TitleBinding;
import app.databinding2.CitySearchFiltersBindingImpl;
import app.databinding2.GenericErrorBinding;
import app.databinding2.EmptyErrorReloadBindingImpl;
import app.databinding2.AnimatedImageBindingImpl;
import app.databinding2.NetworkErrorViewBinding;
import app.databinding2.SendCodeBindingImpl;
import app.databinding2.ToolbarBinding;
import app.databinding2.ToolbarCounterBindingImpl;
import app.databinding2.CopyCodeLayoutBindingImpl;
import app.databinding2.DialogControlButtonsBinding;
import app.databinding2.EarnPointsItemBindingImpl;
import app.databinding2.SingleTextBinding;
import app.databinding2.RangeItemBinding;
import app.databinding2.LoadingBinding;
import app.databinding2.FilterItemBinding;
import app.databinding2.CircularSeekBarDialogBindingImpl;
import app.databinding2.ForcePasswordChangeBindingImpl;
import app.databinding2.ContentStateBindingImpl;
import app.databinding2.FrameContainerBindingImpl;
import app.databinding2.FiltersBinding;
import app.databinding2.GenderBottomSheetBindingImpl;
import app.databinding2.FragmentGarveVelBindingImpl;
import app.databinding2.GarveVelBindingImpl;
import app.databinding2.GarveVelPagerBindingImpl;
import app.databinding2.RecyclerBinding;
import app.databinding2.IxvoTroBinding;
import app.databinding2.SyncViewPagerBinding;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.ToolbarPagerBindingImpl;
import app.databinding2.PagerImageBindingImpl;
import app.databinding2.ProfileBindingImpl;
import app.databinding2.FragmentNewsBindingImpl;
import app.databinding2.RestaurantMapBinding;
import app.databinding2.RestaurantFragmentBindingImpl;
import app.databinding2.ServicesListBindingImpl;
import app.databinding2.VouchersBindingImpl;
import app.databinding2.VouchersToolbarBindingImpl;
import app.databinding2.PictureCheckNameBinding;
import app.databinding2.PictureNameItemBinding;
import app.databinding2.PushUpClickableViewBinding;
import app.databinding2.IxvoTroItemBinding;
import app.databinding2.PictureDescriptionBindingImpl;
import app.databinding2.ItemTextBinding;
import app.databinding2.PictureItemBindingImpl;
import app.databinding2.PictureCardBinding;
import app.databinding2.TitlePushBinding;
import app.databinding2.ArticleItemBindingImpl;
import app.databinding2.ListItemRestaurantBindingImpl;
import app.databinding2.RestaurantInfoLayoutBindingImpl;
import app.databinding2.MapItemRestaurantBindingImpl;
import app.databinding2.VouchersItemBinding;
import app.databinding2.CheckableItemBinding;
import app.databinding2.IxvoTroHighlightsItemBinding;
import app.databinding2.TradesBinding;
import app.databinding2.EarnedPointsBinding;
import app.databinding2.LanmenexQrCodeBinding;
import app.databinding2.NoLoginBindingImpl;
import app.databinding2.PointsBinding;
import app.databinding2.AddressBinding;
import app.databinding2.ScheduleLayoutBindingImpl;
import app.databinding2.LinkTextBindingImpl;
import app.databinding2.ScheduleItemBindingImpl;
import app.databinding2.PhoneItemBindingImpl;
import app.databinding2.UserImageBinding;
import app.databinding2.PointsExperiencesItemBinding;
import app.databinding2.PointsExperiencesItemBottomStatusBindingImpl;
import app.databinding2.PointsHomeBindingImpl;
import app.databinding2.PointsTransferLayoutBindingImpl;
import app.databinding2.ProgressItemBinding;
import app.databinding2.UserImageBindingImpl;
import app.databinding2.RegisterCodeBinding;
import app.databinding2.FirstRegisterTermsBinding;
import app.databinding2.RestaurantServiceItemBindingImpl;
import app.databinding2.RestaurantsNoDataErrorBindingImpl;
import app.databinding2.EmailDialogBindingImpl;
import app.databinding2.FrameBindingImpl;
import app.databinding2.SingleTextViewBinding;
import app.databinding2.StickyTextBinding;
import app.databinding2.PointsTradeItemBinding;
import app.databinding2.EmptyErrorTextBindingImpl;
import app.databinding2.TextViewBinding;
import app.databinding2.WinnerItemBindingImpl;
import app.databinding2.WinnerPagerBindingImpl;
import app.databinding2.RecyclerContentBinding;
import app.databinding2.WinnersNoContentBinding;

import pt.mcdonalds.R;

/**
 * All lookup state is static and filled once by class initialisers, so instances carry no fields
 * and any number of them behave the same. The pairing of a layout with a binding class exists only
 * in the case bodies below. A binding class need not resemble its layout's name, so when changing
 * a pairing, search by layout name rather than by class name.
 */
public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices start at 1, not 0. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value not above 0 as a layout this mapper does not own. Index 1 opens
   * block 0 because (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYBARCODEZOOM = 1;

  /**
   * Every constant must be distinct. Two equal values used as case labels in one switch do not
   * compile, and in layoutIds they would send two layouts down the same case, where one of the two
   * tag literals can never match.
   */
  private static final int LAYOUT_ACTIVITYCODEREDEEM = 2;

  private static final int LAYOUT_ACTIVITYCOMMONERRORHANDLERCOLLAPSINGTOOLBAR = 3;

  private static final int LAYOUT_ACTIVITYCOMMONERRORHANDLERTOOLBAR = 4;

  private static final int LAYOUT_ACTIVITYDATAPROTECTION = 5;

  private static final int LAYOUT_ACTIVITYDISPLAYHTML = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

  private static final int LAYOUT_ACTIVITYEXPERIENCESCONTENT = 8;

  private static final int LAYOUT_ACTIVITYEXPERIENCESTOOLBARCONTENT = 9;

  private static final int LAYOUT_ACTIVITYFILTERS = 10;

  private static final int LAYOUT_ACTIVITYGDPRTERMSANDCONDITIONS = 11;

  private static final int LAYOUT_ACTIVITYGUARDIANCHANGE = 12;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  /**
   * Index 15 belongs to block 0, like every value up to 50. Only the number matters to the
   * dispatch; the constant's name is never looked at at run time.
   */
  private static final int LAYOUT_ACTIVITYMAINTENANCE = 15;

  private static final int LAYOUT_ACTIVITYMENU = 16;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 17;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 18;

  private static final int LAYOUT_ACTIVITYPASSWORDCHANGE = 19;

  private static final int LAYOUT_ACTIVITYPOINTSTRANSACTIONS = 20;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILSCONTENT = 21;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILSTOOLBARCONTENT = 22;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYREGISTERSECONDSTEP = 24;

  private static final int LAYOUT_ACTIVITYRESTAURANTDETAILS = 25;

  private static final int LAYOUT_ACTIVITYSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYVOUCHERDETAILSCONTENT = 27;

  private static final int LAYOUT_ACTIVITYVOUCHERDETAILSTOOLBARCONTENT = 28;

  private static final int LAYOUT_CITYFILTERITEM = 29;

  private static final int LAYOUT_CITYSEARCHFILTERS = 30;

  private static final int LAYOUT_COMMONGENERICERROR = 31;

  private static final int LAYOUT_COMMONGENERICNODATAERROR = 32;

  private static final int LAYOUT_COMMONLOADING = 33;

  private static final int LAYOUT_COMMONNETWORKERROR = 34;

  private static final int LAYOUT_COMMONSINGLEINPUTLAYOUT = 35;

  private static final int LAYOUT_COMMONTOOLBAR = 36;

  private static final int LAYOUT_COMMONTOOLBARRIGHTSIDECOUNTER = 37;

  private static final int LAYOUT_COPYCODELAYOUT = 38;

  private static final int LAYOUT_DIALOGCONTROLBUTTONS = 39;

  private static final int LAYOUT_EARNPOINTSLISTITEMLAYOUT = 40;

  private static final int LAYOUT_EXPERIENCENOTESITEM = 41;

  private static final int LAYOUT_EXPERIENCEPERIODITEM = 42;

  private static final int LAYOUT_EXPERIENCESOVERLAYLAYOUT = 43;

  private static final int LAYOUT_FILTERITEMRESTAURANT = 44;

  private static final int LAYOUT_FILTERSLIDER = 45;

  private static final int LAYOUT_FORCEPASSWORDCHANGEFRAGMENT = 46;

  private static final int LAYOUT_FRAGMENTCOMMONERRORHANDLER = 47;

  private static final int LAYOUT_FRAGMENTCOMMONSIMPLEREPLACELAYOUT = 48;

  /**
   * Index 49 gives (49 - 1) / 50 = 0, so its case sits in the first inline switch of
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTFILTERS = 49;

  /**
   * Index 50 is the last value of block 0: (50 - 1) / 50 = 0. Its case must stay in the first
   * switch, because the block 1 switch is never entered for it.
   */
  private static final int LAYOUT_FRAGMENTGENDERBOTTOMSHEET = 50;

  /**
   * Index 51 opens block 1: (51 - 1) / 50 = 1. Renumbering constants can move a layout across this
   * boundary, and its case must then move to the switch for its new block or it is never reached.
   */
  private static final int LAYOUT_FRAGMENTHAPPYMEAL = 51;

  private static final int LAYOUT_FRAGMENTHAPPYMEALGRID = 52;

  private static final int LAYOUT_FRAGMENTHAPPYMEALPAGER = 53;

  private static final int LAYOUT_FRAGMENTLIST = 54;

  /**
   * layoutIds keys this constant by R.layout.fragment_ixvotro. The case that uses it checks the
   * tag "layout/fragment_ixvotro_0", so the constant's own name plays no part in the lookup.
   */
  private static final int LAYOUT_FRAGMENTMCMENU = 55;

  private static final int LAYOUT_FRAGMENTMCMENUDETAILSCONTENT = 56;

  private static final int LAYOUT_FRAGMENTMCMENUDETAILSLIST = 57;

  private static final int LAYOUT_FRAGMENTMCMENUDETAILSTOOLBARCONTENT = 58;

  private static final int LAYOUT_FRAGMENTMCMENUDETAILSTOOLBARVIEWPAGERITEM = 59;

  /**
   * Keyed in layoutIds by R.layout.fragment_lanmenex; as with every constant, only its value of 60
   * takes part in dispatch.
   */
  private static final int LAYOUT_FRAGMENTMLOVERS = 60;

  private static final int LAYOUT_FRAGMENTNEWS = 61;

  private static final int LAYOUT_FRAGMENTRESTAURANTMAP = 62;

  private static final int LAYOUT_FRAGMENTRESTAURANTS = 63;

  private static final int LAYOUT_FRAGMENTRESTAURANTSLIST = 64;

  private static final int LAYOUT_FRAGMENTVOUCHERS = 65;

  private static final int LAYOUT_FRAGMENTVOUCHERSTOOLBAR = 66;

  private static final int LAYOUT_GRIDITEMHAPPYMEAL = 67;

  private static final int LAYOUT_LISTITEMALLERGEN = 68;

  private static final int LAYOUT_LISTITEMEMPTYNEWS = 69;

  private static final int LAYOUT_LISTITEMMCMENU = 70;

  private static final int LAYOUT_LISTITEMMENUCATEGORY = 71;

  private static final int LAYOUT_LISTITEMMENUCATEGORYTITLE = 72;

  private static final int LAYOUT_LISTITEMMLOVERSTRANSACTION = 73;

  private static final int LAYOUT_LISTITEMNEWS = 74;

  private static final int LAYOUT_LISTITEMNEWSTEXT = 75;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 76;

  private static final int LAYOUT_LISTITEMRESTAURANT = 77;

  private static final int LAYOUT_MAPBOTTOMLISTITEMRESTAURANT = 78;

  private static final int LAYOUT_MAPITEMRESTAURANT = 79;

  private static final int LAYOUT_PAGERFRAGMENTITEMVOUCHERS = 80;

  private static final int LAYOUT_PAGERITEMHAPPYMEAL = 81;

  private static final int LAYOUT_PAGERITEMMCMENUHIGHLIGHTS = 82;

  private static final int LAYOUT_PARTIALEXCLUSIVETRADESHEADERRESUME = 83;

  private static final int LAYOUT_PARTIALEXPERIENCESHEADERRESUME = 84;

  private static final int LAYOUT_PARTIALMLOVERSAPPROVALPENDINGINFO = 85;

  private static final int LAYOUT_PARTIALMLOVERSLOGININFO = 86;

  private static final int LAYOUT_PARTIALMLOVERSPROFILEINFO = 87;

  private static final int LAYOUT_PARTIALRESTAURANTADDRESS = 88;

  private static final int LAYOUT_PARTIALRESTAURANTINFO = 89;

  private static final int LAYOUT_PARTIALRESTAURANTLEGALINFO = 90;

  private static final int LAYOUT_PARTIALRESTAURANTOPENINGHOURS = 91;

  private static final int LAYOUT_PARTIALRESTAURANTPHONE = 92;

  private static final int LAYOUT_PARTIALUSERIMAGE = 93;

  private static final int LAYOUT_POINTSEXPERIENCESITEM = 94;

  private static final int LAYOUT_POINTSEXPERIENCESITEMBOTTOMSTATUS = 95;

  private static final int LAYOUT_POINTSLAYOUT = 96;

  private static final int LAYOUT_POINTSTRANSFERLAYOUT = 97;

  private static final int LAYOUT_PRODUCTNUTRITIONALINFOITEM = 98;

  private static final int LAYOUT_PROFILEUSERIMAGE = 99;

  /**
   * Index 100 is the last value of block 1, because (100 - 1) / 50 = 1 under integer division.
   */
  private static final int LAYOUT_REGISTERCODEFRAGMENT = 100;

  /**
   * Index 101 starts block 2: (101 - 1) / 50 = 2. This constant and every later one are handled by
   * getDataBinderFromLastBlock, not by the inline switches.
   */
  private static final int LAYOUT_REGISTERMOBILEFRAGMENT = 101;

  private static final int LAYOUT_RESTAURANTSERVICEITEM = 102;

  private static final int LAYOUT_RESTAURANTSNODATAERROR = 103;

  private static final int LAYOUT_SHAREDWARNINGLAYOUT = 104;

  private static final int LAYOUT_SIMPLEREPLACELAYOUT = 105;

  private static final int LAYOUT_STUBYELLOWEXPERIENCEWARNING = 106;

  private static final int LAYOUT_STUBYELLOWTOPWARNING = 107;

  private static final int LAYOUT_TRADEPOINTSITEMLAYOUT = 108;

  private static final int LAYOUT_VOUCHERSEMPTYLAYOUT = 109;

  private static final int LAYOUT_WINNERHEADERITEM = 110;

  private static final int LAYOUT_WINNERITEM = 111;

  private static final int LAYOUT_WINNERSACTIVITY = 112;

  private static final int LAYOUT_WINNERSFRAGMENT = 113;

  /**
   * Highest index in use. A new index up to 150 still lands in block 2, but one above 150 gives
   * block 3 or more, for which getDataBinder has no branch and returns null.
   */
  private static final int LAYOUT_WINNERSFRAGMENTNOCONTENT = 114;

  /**
   * Keys are R.layout resource ids and values are the local indices above. Being public and
   * static, it is shared by every instance. A lookup of any key not put here returns 0 rather than
   * throwing. The capacity of 114 is only a sizing hint, so adding entries past it still works.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(114);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each put ties
    // a layout to the constant whose case builds its binding. A layout left out here is never
    // bound by this mapper even if its case exists, because its lookup yields 0.
    layoutIds.put(R.layout.activity_bar_code_zoom, LAYOUT_ACTIVITYBARCODEZOOM);
    layoutIds.put(R.layout.activity_code_redeem, LAYOUT_ACTIVITYCODEREDEEM);
    layoutIds.put(R.layout.activity_common_error_handler_collapsing_toolbar, LAYOUT_ACTIVITYCOMMONERRORHANDLERCOLLAPSINGTOOLBAR);
    layoutIds.put(R.layout.activity_common_error_handler_toolbar, LAYOUT_ACTIVITYCOMMONERRORHANDLERTOOLBAR);
    layoutIds.put(R.layout.activity_data_protection, LAYOUT_ACTIVITYDATAPROTECTION);
    layoutIds.put(R.layout.activity_display_html, LAYOUT_ACTIVITYDISPLAYHTML);
    layoutIds.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    layoutIds.put(R.layout.activity_experiences_content, LAYOUT_ACTIVITYEXPERIENCESCONTENT);
    layoutIds.put(R.layout.activity_experiences_toolbar_content, LAYOUT_ACTIVITYEXPERIENCESTOOLBARCONTENT);
    layoutIds.put(R.layout.activity_filters, LAYOUT_ACTIVITYFILTERS);
    layoutIds.put(R.layout.activity_gdpr_terms_and_conditions, LAYOUT_ACTIVITYGDPRTERMSANDCONDITIONS);
    layoutIds.put(R.layout.activity_guardian_change, LAYOUT_ACTIVITYGUARDIANCHANGE);
    layoutIds.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_maintenance gets index 15, so getDataBinder resolves it in block 0.
    layoutIds.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    layoutIds.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    layoutIds.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    layoutIds.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    layoutIds.put(R.layout.activity_password_change, LAYOUT_ACTIVITYPASSWORDCHANGE);
    layoutIds.put(R.layout.activity_points_transactions, LAYOUT_ACTIVITYPOINTSTRANSACTIONS);
    layoutIds.put(R.layout.activity_product_details_content, LAYOUT_ACTIVITYPRODUCTDETAILSCONTENT);
    layoutIds.put(R.layout.activity_product_details_toolbar_content, LAYOUT_ACTIVITYPRODUCTDETAILSTOOLBARCONTENT);
    layoutIds.put(R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
    layoutIds.put(R.layout.activity_register_second_step, LAYOUT_ACTIVITYREGISTERSECONDSTEP);
    layoutIds.put(R.layout.activity_restaurant_details, LAYOUT_ACTIVITYRESTAURANTDETAILS);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_voucher_details_content, LAYOUT_ACTIVITYVOUCHERDETAILSCONTENT);
    layoutIds.put(R.layout.activity_voucher_details_toolbar_content, LAYOUT_ACTIVITYVOUCHERDETAILSTOOLBARCONTENT);
    // city_filter_item gets index 29. The entries follow the order of the constants, but
    // SparseIntArray keeps keys sorted by resource id regardless of insertion order.
    layoutIds.put(R.layout.city_filter_item, LAYOUT_CITYFILTERITEM);
    layoutIds.put(R.layout.city_search_filters, LAYOUT_CITYSEARCHFILTERS);
    layoutIds.put(R.layout.common_generic_error, LAYOUT_COMMONGENERICERROR);
    layoutIds.put(R.layout.common_generic_no_data_error, LAYOUT_COMMONGENERICNODATAERROR);
    layoutIds.put(R.layout.common_loading, LAYOUT_COMMONLOADING);
    layoutIds.put(R.layout.common_network_error, LAYOUT_COMMONNETWORKERROR);
    layoutIds.put(R.layout.common_single_input_layout, LAYOUT_COMMONSINGLEINPUTLAYOUT);
    layoutIds.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    layoutIds.put(R.layout.common_toolbar_right_side_counter, LAYOUT_COMMONTOOLBARRIGHTSIDECOUNTER);
    layoutIds.put(R.layout.copy_code_layout, LAYOUT_COPYCODELAYOUT);
    layoutIds.put(R.layout.dialog_control_buttons, LAYOUT_DIALOGCONTROLBUTTONS);
    layoutIds.put(R.layout.earn_points_list_item_layout, LAYOUT_EARNPOINTSLISTITEMLAYOUT);
    layoutIds.put(R.layout.experience_notes_item, LAYOUT_EXPERIENCENOTESITEM);
    layoutIds.put(R.layout.experience_period_item, LAYOUT_EXPERIENCEPERIODITEM);
    layoutIds.put(R.layout.experiences_overlay_layout, LAYOUT_EXPERIENCESOVERLAYLAYOUT);
    layoutIds.put(R.layout.filter_item_restaurant, LAYOUT_FILTERITEMRESTAURANT);
    layoutIds.put(R.layout.filter_slider, LAYOUT_FILTERSLIDER);
    layoutIds.put(R.layout.force_password_change_fragment, LAYOUT_FORCEPASSWORDCHANGEFRAGMENT);
    layoutIds.put(R.layout.fragment_common_error_handler, LAYOUT_FRAGMENTCOMMONERRORHANDLER);
    // Index 48 for fragment_common_simple_replace_layout. This is distinct from
    // simple_replace_layout at index 105, which has its own tag literal and binding.
    layoutIds.put(R.layout.fragment_common_simple_replace_layout, LAYOUT_FRAGMENTCOMMONSIMPLEREPLACELAYOUT);
    layoutIds.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    // Index 50, the last layout handled by the first inline switch.
    layoutIds.put(R.layout.fragment_gender_bottom_sheet, LAYOUT_FRAGMENTGENDERBOTTOMSHEET);
    // Index 51, the first layout handled by the second inline switch.
    layoutIds.put(R.layout.fragment_happy_meal, LAYOUT_FRAGMENTHAPPYMEAL);
    layoutIds.put(R.layout.fragment_happy_meal_grid, LAYOUT_FRAGMENTHAPPYMEALGRID);
    layoutIds.put(R.layout.fragment_happy_meal_pager, LAYOUT_FRAGMENTHAPPYMEALPAGER);
    layoutIds.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    // fragment_ixvotro is filed under LAYOUT_FRAGMENTMCMENU. The block 1 switch keys on that
    // constant's value, 55, and then checks the tag "layout/fragment_ixvotro_0".
    layoutIds.put(R.layout.fragment_ixvotro, LAYOUT_FRAGMENTMCMENU);
    layoutIds.put(R.layout.fragment_ixvotro_details_content, LAYOUT_FRAGMENTMCMENUDETAILSCONTENT);
    layoutIds.put(R.layout.fragment_ixvotro_details_list, LAYOUT_FRAGMENTMCMENUDETAILSLIST);
    layoutIds.put(R.layout.fragment_ixvotro_details_toolbar_content, LAYOUT_FRAGMENTMCMENUDETAILSTOOLBARCONTENT);
    layoutIds.put(R.layout.fragment_ixvotro_details_toolbar_viewpager_item, LAYOUT_FRAGMENTMCMENUDETAILSTOOLBARVIEWPAGERITEM);
    // fragment_lanmenex maps to index 60, resolved in block 1 by the case labelled
    // LAYOUT_FRAGMENTMLOVERS.
    layoutIds.put(R.layout.fragment_lanmenex, LAYOUT_FRAGMENTMLOVERS);
    layoutIds.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    layoutIds.put(R.layout.fragment_restaurant_map, LAYOUT_FRAGMENTRESTAURANTMAP);
    layoutIds.put(R.layout.fragment_restaurants, LAYOUT_FRAGMENTRESTAURANTS);
    layoutIds.put(R.layout.fragment_restaurants_list, LAYOUT_FRAGMENTRESTAURANTSLIST);
    layoutIds.put(R.layout.fragment_vouchers, LAYOUT_FRAGMENTVOUCHERS);
    layoutIds.put(R.layout.fragment_vouchers_toolbar, LAYOUT_FRAGMENTVOUCHERSTOOLBAR);
    layoutIds.put(R.layout.grid_item_happy_meal, LAYOUT_GRIDITEMHAPPYMEAL);
    layoutIds.put(R.layout.list_item_allergen, LAYOUT_LISTITEMALLERGEN);
    layoutIds.put(R.layout.list_item_empty_news, LAYOUT_LISTITEMEMPTYNEWS);
    // list_item_ixvotro maps to index 70 through LAYOUT_LISTITEMMCMENU.
    layoutIds.put(R.layout.list_item_ixvotro, LAYOUT_LISTITEMMCMENU);
    layoutIds.put(R.layout.list_item_menu_category, LAYOUT_LISTITEMMENUCATEGORY);
    layoutIds.put(R.layout.list_item_menu_category_title, LAYOUT_LISTITEMMENUCATEGORYTITLE);
    // list_item_lanmenex_transaction maps to index 73 through LAYOUT_LISTITEMMLOVERSTRANSACTION.
    layoutIds.put(R.layout.list_item_lanmenex_transaction, LAYOUT_LISTITEMMLOVERSTRANSACTION);
    layoutIds.put(R.layout.list_item_news, LAYOUT_LISTITEMNEWS);
    layoutIds.put(R.layout.list_item_news_text, LAYOUT_LISTITEMNEWSTEXT);
    layoutIds.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    layoutIds.put(R.layout.list_item_restaurant, LAYOUT_LISTITEMRESTAURANT);
    layoutIds.put(R.layout.map_bottom_list_item_restaurant, LAYOUT_MAPBOTTOMLISTITEMRESTAURANT);
    layoutIds.put(R.layout.map_item_restaurant, LAYOUT_MAPITEMRESTAURANT);
    layoutIds.put(R.layout.pager_fragment_item_vouchers, LAYOUT_PAGERFRAGMENTITEMVOUCHERS);
    layoutIds.put(R.layout.pager_item_happy_meal, LAYOUT_PAGERITEMHAPPYMEAL);
    layoutIds.put(R.layout.pager_item_ixvotro_highlights, LAYOUT_PAGERITEMMCMENUHIGHLIGHTS);
    layoutIds.put(R.layout.partial_exclusive_trades_header_resume, LAYOUT_PARTIALEXCLUSIVETRADESHEADERRESUME);
    layoutIds.put(R.layout.partial_experiences_header_resume, LAYOUT_PARTIALEXPERIENCESHEADERRESUME);
    layoutIds.put(R.layout.partial_lanmenex_approval_pending_info, LAYOUT_PARTIALMLOVERSAPPROVALPENDINGINFO);
    layoutIds.put(R.layout.partial_lanmenex_login_info, LAYOUT_PARTIALMLOVERSLOGININFO);
    layoutIds.put(R.layout.partial_lanmenex_profile_info, LAYOUT_PARTIALMLOVERSPROFILEINFO);
    layoutIds.put(R.layout.partial_restaurant_address, LAYOUT_PARTIALRESTAURANTADDRESS);
    layoutIds.put(R.layout.partial_restaurant_info, LAYOUT_PARTIALRESTAURANTINFO);
    layoutIds.put(R.layout.partial_restaurant_legal_info, LAYOUT_PARTIALRESTAURANTLEGALINFO);
    layoutIds.put(R.layout.partial_restaurant_opening_hours, LAYOUT_PARTIALRESTAURANTOPENINGHOURS);
    layoutIds.put(R.layout.partial_restaurant_phone, LAYOUT_PARTIALRESTAURANTPHONE);
    // partial_user_image (index 93) and profile_user_image (index 99) are separate layouts with
    // separate tags, and each builds its own binding class.
    layoutIds.put(R.layout.partial_user_image, LAYOUT_PARTIALUSERIMAGE);
    layoutIds.put(R.layout.points_experiences_item, LAYOUT_POINTSEXPERIENCESITEM);
    layoutIds.put(R.layout.points_experiences_item_bottom_status, LAYOUT_POINTSEXPERIENCESITEMBOTTOMSTATUS);
    layoutIds.put(R.layout.points_layout, LAYOUT_POINTSLAYOUT);
    layoutIds.put(R.layout.points_transfer_layout, LAYOUT_POINTSTRANSFERLAYOUT);
    layoutIds.put(R.layout.product_nutritional_info_item, LAYOUT_PRODUCTNUTRITIONALINFOITEM);
    layoutIds.put(R.layout.profile_user_image, LAYOUT_PROFILEUSERIMAGE);
    // Index 100, the last entry that getDataBinder resolves inline.
    layoutIds.put(R.layout.register_code_fragment, LAYOUT_REGISTERCODEFRAGMENT);
    // Index 101, the first entry routed to getDataBinderFromLastBlock.
    layoutIds.put(R.layout.register_mobile_fragment, LAYOUT_REGISTERMOBILEFRAGMENT);
    layoutIds.put(R.layout.restaurant_service_item, LAYOUT_RESTAURANTSERVICEITEM);
    layoutIds.put(R.layout.restaurants_no_data_error, LAYOUT_RESTAURANTSNODATAERROR);
    layoutIds.put(R.layout.shared_warning_layout, LAYOUT_SHAREDWARNINGLAYOUT);
    layoutIds.put(R.layout.simple_replace_layout, LAYOUT_SIMPLEREPLACELAYOUT);
    layoutIds.put(R.layout.stub_yellow_experience_warning, LAYOUT_STUBYELLOWEXPERIENCEWARNING);
    layoutIds.put(R.layout.stub_yellow_top_warning, LAYOUT_STUBYELLOWTOPWARNING);
    layoutIds.put(R.layout.trade_points_item_layout, LAYOUT_TRADEPOINTSITEMLAYOUT);
    layoutIds.put(R.layout.vouchers_empty_layout, LAYOUT_VOUCHERSEMPTYLAYOUT);
    layoutIds.put(R.layout.winner_header_item, LAYOUT_WINNERHEADERITEM);
    layoutIds.put(R.layout.winner_item, LAYOUT_WINNERITEM);
    layoutIds.put(R.layout.winners_activity, LAYOUT_WINNERSACTIVITY);
    layoutIds.put(R.layout.winners_fragment, LAYOUT_WINNERSFRAGMENT);
    // Last put. SparseIntArray keeps one value per key, so putting the same layout id twice would
    // silently keep only the later index.
    layoutIds.put(R.layout.winners_fragment_no_content, LAYOUT_WINNERSFRAGMENTNOCONTENT);
  }

  // Creates the bindings for the third block of layouts (101 to 114)
  public final ViewDataBinding getDataBinderFromLastBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Unlike the inline blocks, each case here returns the binding directly instead of breaking
    // out of the switch. No null check on the tag is made here. A direct call with a null tag
    // fails every equals test and throws IllegalArgumentException with "null" in the message.
    switch(localizedLayoutId) {
      // Index 101: (101 - 1) / 50 = 2, the first case of this block. The test is
      // literal.equals(tag), so a tag that is not a String fails the comparison and throws the
      // exception below rather than a cast error.
      case LAYOUT_REGISTERMOBILEFRAGMENT: {
        if ("layout/register_mobile_fragment_0".equals(tag)) {
          // A new binding object is built on each call; nothing is cached between calls for the
          // same view.
          return new FirstRegisterTermsBinding(bindingComponent, view);
        }
        // Reached only when the tag is present but differs from the expected literal. The message
        // concatenates the tag, so it shows that object's toString.
        throw new IllegalArgumentException("The tag for register_mobile_fragment is invalid. Received: " + tag);
      }
      // Index 102. The tag literal must match the key for restaurant_service_item in
      // InnerLayoutIdLookup.idsByTag character for character.
      case LAYOUT_RESTAURANTSERVICEITEM: {
        if ("layout/restaurant_service_item_0".equals(tag)) {
          return new RestaurantServiceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for restaurant_service_item is invalid. Received: " + tag);
      }
      // Index 103, resolved here because (103 - 1) / 50 = 2.
      case LAYOUT_RESTAURANTSNODATAERROR: {
        if ("layout/restaurants_no_data_error_0".equals(tag)) {
          return new RestaurantsNoDataErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for restaurants_no_data_error is invalid. Received: " + tag);
      }
      // Index 104. shared_warning_layout is paired with EmailDialogBindingImpl, and that pairing
      // exists only in this case.
      case LAYOUT_SHAREDWARNINGLAYOUT: {
        if ("layout/shared_warning_layout_0".equals(tag)) {
          return new EmailDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shared_warning_layout is invalid. Received: " + tag);
      }
      // Index 105. simple_replace_layout builds FrameBindingImpl, while
      // fragment_common_simple_replace_layout at index 48 builds a different class in block 0.
      case LAYOUT_SIMPLEREPLACELAYOUT: {
        if ("layout/simple_replace_layout_0".equals(tag)) {
          return new FrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_replace_layout is invalid. Received: " + tag);
      }
      // Index 106. The _0 suffix is part of the required match, so a tag with any other suffix
      // throws.
      case LAYOUT_STUBYELLOWEXPERIENCEWARNING: {
        if ("layout/stub_yellow_experience_warning_0".equals(tag)) {
          return new SingleTextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stub_yellow_experience_warning is invalid. Received: " + tag);
      }
      // Index 107 builds StickyTextBinding when the tag is exactly
      // "layout/stub_yellow_top_warning_0".
      case LAYOUT_STUBYELLOWTOPWARNING: {
        if ("layout/stub_yellow_top_warning_0".equals(tag)) {
          return new StickyTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stub_yellow_top_warning is invalid. Received: " + tag);
      }
      // Index 108. bindingComponent is handed to the binding constructor untouched; this mapper
      // never reads it.
      case LAYOUT_TRADEPOINTSITEMLAYOUT: {
        if ("layout/trade_points_item_layout_0".equals(tag)) {
          return new PointsTradeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for trade_points_item_layout is invalid. Received: " + tag);
      }
      // Index 109, paired with EmptyErrorTextBindingImpl.
      case LAYOUT_VOUCHERSEMPTYLAYOUT: {
        if ("layout/vouchers_empty_layout_0".equals(tag)) {
          return new EmptyErrorTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vouchers_empty_layout is invalid. Received: " + tag);
      }
      // Index 110. The comparison is case-sensitive, so a tag differing only in letter case fails.
      case LAYOUT_WINNERHEADERITEM: {
        if ("layout/winner_header_item_0".equals(tag)) {
          return new TextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for winner_header_item is invalid. Received: " + tag);
      }
      // Index 111 builds WinnerItemBindingImpl on an exact tag match.
      case LAYOUT_WINNERITEM: {
        if ("layout/winner_item_0".equals(tag)) {
          return new WinnerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for winner_item is invalid. Received: " + tag);
      }
      // Index 112, paired with WinnerPagerBindingImpl.
      case LAYOUT_WINNERSACTIVITY: {
        if ("layout/winners_activity_0".equals(tag)) {
          return new WinnerPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for winners_activity is invalid. Received: " + tag);
      }
      // Index 113 builds RecyclerContentBinding.
      case LAYOUT_WINNERSFRAGMENT: {
        if ("layout/winners_fragment_0".equals(tag)) {
          return new RecyclerContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for winners_fragment is invalid. Received: " + tag);
      }
      // Index 114, the highest index in use: (114 - 1) / 50 = 2.
      case LAYOUT_WINNERSFRAGMENTNOCONTENT: {
        if ("layout/winners_fragment_no_content_0".equals(tag)) {
          return new WinnersNoContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for winners_fragment_no_content is invalid. Received: " + tag);
      }
      // Only getDataBinder calls this from inside the class, and only for block 2, which covers
      // indices 101 to 150. From that path, default means an index between 115 and 150 with no
      // case, and the result is null.
      default:
        return null;
    }
  }

  // Creates the binding for the given layout resource id
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id never put in layoutIds, such as a layout this module does not own, yields 0. It then
    // skips every check below and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only indices above 0 are this mapper's layouts. This is why the constants start at 1: the 0
    // returned for a missing key never collides with a real index.
    if(localizedLayoutId > 0) {
      // The tag is read once here because every case below compares it against its own literal.
      final Object tag = view.getTag();
      // A null tag is rejected for every layout of this module before the index is split into
      // blocks, so the case-level checks never see null on this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // In this switch a matching tag assigns the binding and breaks, and a mismatch throws.
      // Control never falls through into the next case.
      if (block == 0) {
        // Stays null only if the switch has no case for the index, which cannot happen for 1 to 50
        // while every one of those constants has a case here.
        ViewDataBinding dataBinding = null;
        switch(localizedLayoutId) {
          // Index 1, block (1 - 1) / 50 = 0. The break leaves the switch for the return after it,
          // and the throw below is reached only when the tag differs.
          case  LAYOUT_ACTIVITYBARCODEZOOM: {
            if ("layout/activity_bar_code_zoom_0".equals(tag)) {
              dataBinding = new BarCodeBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_bar_code_zoom is invalid. Received: " + tag);
          }
          // Index 2. activity_code_redeem is paired with CommonSingleInputBinding; renaming either
          // side means editing this case.
          case  LAYOUT_ACTIVITYCODEREDEEM: {
            if ("layout/activity_code_redeem_0".equals(tag)) {
              dataBinding = new CommonSingleInputBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_code_redeem is invalid. Received: " + tag);
          }
          // Index 3. The tag literal must equal the key put in InnerLayoutIdLookup.idsByTag, or
          // getLayoutId and this check will disagree about the same root view.
          case  LAYOUT_ACTIVITYCOMMONERRORHANDLERCOLLAPSINGTOOLBAR: {
            if ("layout/activity_common_error_handler_collapsing_toolbar_0".equals(tag)) {
              dataBinding = new CollapsingAppBarBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_common_error_handler_collapsing_toolbar is invalid. Received: " + tag);
          }
          // Index 4, paired with MainToolbarBinding. The exception message below embeds the
          // received tag for diagnosis.
          case  LAYOUT_ACTIVITYCOMMONERRORHANDLERTOOLBAR: {
            if ("layout/activity_common_error_handler_toolbar_0".equals(tag)) {
              dataBinding = new MainToolbarBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_common_error_handler_toolbar is invalid. Received: " + tag);
          }
          // Index 5. String.equals returns false for an Integer or any other non-String tag, so
          // such a tag ends in the IllegalArgumentException below.
          case  LAYOUT_ACTIVITYDATAPROTECTION: {
            if ("layout/activity_data_protection_0".equals(tag)) {
              dataBinding = new DataProtectionBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_data_protection is invalid. Received: " + tag);
          }
          // Index 6. Each call constructs a new DisplayHtmlBindingImpl for the given root; this
          // mapper keeps no reference to it.
          case  LAYOUT_ACTIVITYDISPLAYHTML: {
            if ("layout/activity_display_html_0".equals(tag)) {
              dataBinding = new DisplayHtmlBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_display_html is invalid. Received: " + tag);
          }
          // Index 7, with the same assign-and-break path as its neighbours.
          case  LAYOUT_ACTIVITYEDITPROFILE: {
            if ("layout/activity_edit_profile_0".equals(tag)) {
              dataBinding = new EditProfileBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
          }
          // Index 8. activity_experiences_content is paired with ExperiencesBinding.
          case  LAYOUT_ACTIVITYEXPERIENCESCONTENT: {
            if ("layout/activity_experiences_content_0".equals(tag)) {
              dataBinding = new ExperiencesBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_experiences_content is invalid. Received: " + tag);
          }
          // Index 9 builds ExperiencesToolbarContentBindingImpl on an exact tag match.
          case  LAYOUT_ACTIVITYEXPERIENCESTOOLBARCONTENT: {
            if ("layout/activity_experiences_toolbar_content_0".equals(tag)) {
              dataBinding = new ExperiencesToolbarContentBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_experiences_toolbar_content is invalid. Received: " + tag);
          }
          // Index 10: (10 - 1) / 50 = 0, so block 0.
          case  LAYOUT_ACTIVITYFILTERS: {
            if ("layout/activity_filters_0".equals(tag)) {
              dataBinding = new ActivityFiltersBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_filters is invalid. Received: " + tag);
          }
          // Index 11. The comparison is exact and case-sensitive.
          case  LAYOUT_ACTIVITYGDPRTERMSANDCONDITIONS: {
            if ("layout/activity_gdpr_terms_and_conditions_0".equals(tag)) {
              dataBinding = new GdprTermsBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_gdpr_terms_and_conditions is invalid. Received: " + tag);
          }
          // Index 12, paired with ActivityGuardianChangeBindingImpl.
          case  LAYOUT_ACTIVITYGUARDIANCHANGE: {
            if ("layout/activity_guardian_change_0".equals(tag)) {
              dataBinding = new ActivityGuardianChangeBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_guardian_change is invalid. Received: " + tag);
          }
          // Index 13 builds InviteFriendsBinding.
          case  LAYOUT_ACTIVITYINVITEFRIENDS: {
            if ("layout/activity_invite_friends_0".equals(tag)) {
              dataBinding = new InviteFriendsBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
          }
          // Index 14, paired with LoginBindingImpl.
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              dataBinding = new LoginBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          // Index 15. activity_maintenance is paired with McLoversLayoutBinding, and that pairing
          // is fixed only by this case.
          case  LAYOUT_ACTIVITYMAINTENANCE: {
            if ("layout/activity_maintenance_0".equals(tag)) {
              dataBinding = new McLoversLayoutBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
          }
          // Index 16. activity_menu builds MainContentLayoutBinding.
          case  LAYOUT_ACTIVITYMENU: {
            if ("layout/activity_menu_0".equals(tag)) {
              dataBinding = new MainContentLayoutBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
          }
          // Index 17, paired with NewsDetailsBinding.
          case  LAYOUT_ACTIVITYNEWSDETAILS: {
            if ("layout/activity_news_details_0".equals(tag)) {
              dataBinding = new NewsDetailsBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
          }
          // Index 18 builds ActivityNotificationsBindingImpl.
          case  LAYOUT_ACTIVITYNOTIFICATIONS: {
            if ("layout/activity_notifications_0".equals(tag)) {
              dataBinding = new ActivityNotificationsBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
          }
          // Index 19, paired with PasswordChangeBindingImpl.
          case  LAYOUT_ACTIVITYPASSWORDCHANGE: {
            if ("layout/activity_password_change_0".equals(tag)) {
              dataBinding = new PasswordChangeBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_password_change is invalid. Received: " + tag);
          }
          // Index 20, paired with ActivityPointsTransactionsBindingImpl.
          case  LAYOUT_ACTIVITYPOINTSTRANSACTIONS: {
            if ("layout/activity_points_transactions_0".equals(tag)) {
              dataBinding = new ActivityPointsTransactionsBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_points_transactions is invalid. Received: " + tag);
          }
          // Index 21. activity_product_details_content builds ProductDetailsFragmentBinding.
          case  LAYOUT_ACTIVITYPRODUCTDETAILSCONTENT: {
            if ("layout/activity_product_details_content_0".equals(tag)) {
              dataBinding = new ProductDetailsFragmentBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_product_details_content is invalid. Received: " + tag);
          }
          // Index 22. activity_product_details_toolbar_content builds PictureShadowBindingImpl.
          case  LAYOUT_ACTIVITYPRODUCTDETAILSTOOLBARCONTENT: {
            if ("layout/activity_product_details_toolbar_content_0".equals(tag)) {
              dataBinding = new PictureShadowBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_product_details_toolbar_content is invalid. Received: " + tag);
          }
          // Index 23. activity_recover_password builds SingleInputBinding. This is a different
          // class from the CommonSingleInputBinding built for index 2.
          case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
            if ("layout/activity_recover_password_0".equals(tag)) {
              dataBinding = new SingleInputBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
          }
          // Index 24, paired with RegisterSecondStepBindingImpl.
          case  LAYOUT_ACTIVITYREGISTERSECONDSTEP: {
            if ("layout/activity_register_second_step_0".equals(tag)) {
              dataBinding = new RegisterSecondStepBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_register_second_step is invalid. Received: " + tag);
          }
          // Index 25 builds RestaurantDetailsBindingImpl.
          case  LAYOUT_ACTIVITYRESTAURANTDETAILS: {
            if ("layout/activity_restaurant_details_0".equals(tag)) {
              dataBinding = new RestaurantDetailsBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_restaurant_details is invalid. Received: " + tag);
          }
          // Index 26, paired with ActivitySettingsBindingImpl.
          case  LAYOUT_ACTIVITYSETTINGS: {
            if ("layout/activity_settings_0".equals(tag)) {
              dataBinding = new ActivitySettingsBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          // Index 27 builds VoucherDetailsContentBindingImpl.
          case  LAYOUT_ACTIVITYVOUCHERDETAILSCONTENT: {
            if ("layout/activity_voucher_details_content_0".equals(tag)) {
              dataBinding = new VoucherDetailsContentBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_voucher_details_content is invalid. Received: " + tag);
          }
          // Index 28. activity_voucher_details_toolbar_content builds PictureToolbarBinding.
          case  LAYOUT_ACTIVITYVOUCHERDETAILSTOOLBARCONTENT: {
            if ("layout/activity_voucher_details_toolbar_content_0".equals(tag)) {
              dataBinding = new PictureToolbarBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for activity_voucher_details_toolbar_content is invalid. Received: " + tag);
          }
          // Index 29. city_filter_item builds TitleBinding.
          case  LAYOUT_CITYFILTERITEM: {
            if ("layout/city_filter_item_0".equals(tag)) {
              dataBinding = new TitleBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for city_filter_item is invalid. Received: " + tag);
          }
          // Index 30, paired with CitySearchFiltersBindingImpl.
          case  LAYOUT_CITYSEARCHFILTERS: {
            if ("layout/city_search_filters_0".equals(tag)) {
              dataBinding = new CitySearchFiltersBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for city_search_filters is invalid. Received: " + tag);
          }
          // Index 31 builds GenericErrorBinding.
          case  LAYOUT_COMMONGENERICERROR: {
            if ("layout/common_generic_error_0".equals(tag)) {
              dataBinding = new GenericErrorBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for common_generic_error is invalid. Received: " + tag);
          }
          // Index 32. common_generic_no_data_error builds EmptyErrorReloadBindingImpl.
          case  LAYOUT_COMMONGENERICNODATAERROR: {
            if ("layout/common_generic_no_data_error_0".equals(tag)) {
              dataBinding = new EmptyErrorReloadBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for common_generic_no_data_error is invalid. Received: " + tag);
          }
          // Index 33. common_loading builds AnimatedImageBindingImpl.
          case  LAYOUT_COMMONLOADING: {
            if ("layout/common_loading_0".equals(tag)) {
              dataBinding = new AnimatedImageBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for common_loading is invalid. Received: " + tag);
          }
          // Index 34, paired with NetworkErrorViewBinding.
          case  LAYOUT_COMMONNETWORKERROR: {
            if ("layout/common_network_error_0".equals(tag)) {
              dataBinding = new NetworkErrorViewBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for common_network_error is invalid. Received: " + tag);
          }
          // Index 35. common_single_input_layout builds SendCodeBindingImpl.
          case  LAYOUT_COMMONSINGLEINPUTLAYOUT: {
            if ("layout/common_single_input_layout_0".equals(tag)) {
              dataBinding = new SendCodeBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for common_single_input_layout is invalid. Received: " + tag);
          }
          // Index 36 builds ToolbarBinding.
          case  LAYOUT_COMMONTOOLBAR: {
            if ("layout/common_toolbar_0".equals(tag)) {
              dataBinding = new ToolbarBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
          }
          // Index 37, paired with ToolbarCounterBindingImpl.
          case  LAYOUT_COMMONTOOLBARRIGHTSIDECOUNTER: {
            if ("layout/common_toolbar_right_side_counter_0".equals(tag)) {
              dataBinding = new ToolbarCounterBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for common_toolbar_right_side_counter is invalid. Received: " + tag);
          }
          // Index 38 builds CopyCodeLayoutBindingImpl.
          case  LAYOUT_COPYCODELAYOUT: {
            if ("layout/copy_code_layout_0".equals(tag)) {
              dataBinding = new CopyCodeLayoutBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for copy_code_layout is invalid. Received: " + tag);
          }
          // Index 39, paired with DialogControlButtonsBinding.
          case  LAYOUT_DIALOGCONTROLBUTTONS: {
            if ("layout/dialog_control_buttons_0".equals(tag)) {
              dataBinding = new DialogControlButtonsBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for dialog_control_buttons is invalid. Received: " + tag);
          }
          // Index 40. earn_points_list_item_layout builds EarnPointsItemBindingImpl.
          case  LAYOUT_EARNPOINTSLISTITEMLAYOUT: {
            if ("layout/earn_points_list_item_layout_0".equals(tag)) {
              dataBinding = new EarnPointsItemBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for earn_points_list_item_layout is invalid. Received: " + tag);
          }
          // Index 41. experience_notes_item builds SingleTextBinding.
          case  LAYOUT_EXPERIENCENOTESITEM: {
            if ("layout/experience_notes_item_0".equals(tag)) {
              dataBinding = new SingleTextBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for experience_notes_item is invalid. Received: " + tag);
          }
          // Index 42. experience_period_item builds RangeItemBinding.
          case  LAYOUT_EXPERIENCEPERIODITEM: {
            if ("layout/experience_period_item_0".equals(tag)) {
              dataBinding = new RangeItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for experience_period_item is invalid. Received: " + tag);
          }
          // Index 43. experiences_overlay_layout builds LoadingBinding.
          case  LAYOUT_EXPERIENCESOVERLAYLAYOUT: {
            if ("layout/experiences_overlay_layout_0".equals(tag)) {
              dataBinding = new LoadingBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for experiences_overlay_layout is invalid. Received: " + tag);
          }
          // Index 44. filter_item_restaurant builds FilterItemBinding.
          case  LAYOUT_FILTERITEMRESTAURANT: {
            if ("layout/filter_item_restaurant_0".equals(tag)) {
              dataBinding = new FilterItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for filter_item_restaurant is invalid. Received: " + tag);
          }
          // Index 45. filter_slider builds CircularSeekBarDialogBindingImpl.
          case  LAYOUT_FILTERSLIDER: {
            if ("layout/filter_slider_0".equals(tag)) {
              dataBinding = new CircularSeekBarDialogBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for filter_slider is invalid. Received: " + tag);
          }
          // Index 46, paired with ForcePasswordChangeBindingImpl.
          case  LAYOUT_FORCEPASSWORDCHANGEFRAGMENT: {
            if ("layout/force_password_change_fragment_0".equals(tag)) {
              dataBinding = new ForcePasswordChangeBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for force_password_change_fragment is invalid. Received: " + tag);
          }
          // Index 47. fragment_common_error_handler builds ContentStateBindingImpl.
          case  LAYOUT_FRAGMENTCOMMONERRORHANDLER: {
            if ("layout/fragment_common_error_handler_0".equals(tag)) {
              dataBinding = new ContentStateBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_common_error_handler is invalid. Received: " + tag);
          }
          // Index 48. fragment_common_simple_replace_layout builds FrameContainerBindingImpl.
          case  LAYOUT_FRAGMENTCOMMONSIMPLEREPLACELAYOUT: {
            if ("layout/fragment_common_simple_replace_layout_0".equals(tag)) {
              dataBinding = new FrameContainerBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_common_simple_replace_layout is invalid. Received: " + tag);
          }
          // Index 49. fragment_filters builds FiltersBinding.
          case  LAYOUT_FRAGMENTFILTERS: {
            if ("layout/fragment_filters_0".equals(tag)) {
              dataBinding = new FiltersBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
          }
          // Index 50 is the last case this switch can reach. A case for any value above 50 placed
          // here would compile but never run, because block is 0 only for indices 1 to 50.
          case  LAYOUT_FRAGMENTGENDERBOTTOMSHEET: {
            if ("layout/fragment_gender_bottom_sheet_0".equals(tag)) {
              dataBinding = new GenderBottomSheetBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_gender_bottom_sheet is invalid. Received: " + tag);
          }
        }
        // Returns the binding from the matching case. A null here would mean an index from 1 to 50
        // that has no case.
        return dataBinding;
      }
      // Block 1 covers indices 51 to 100. It follows the same assign, break or throw pattern as
      // block 0.
      if (block == 1) {
        ViewDataBinding dataBinding = null;
        switch(localizedLayoutId) {
          // Index 51: (51 - 1) / 50 = 1. fragment_happy_meal builds FragmentGarveVelBindingImpl.
          case LAYOUT_FRAGMENTHAPPYMEAL: {
            if ("layout/fragment_happy_meal_0".equals(tag)) {
              dataBinding = new FragmentGarveVelBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_happy_meal is invalid. Received: " + tag);
          }
          // Index 52. fragment_happy_meal_grid builds GarveVelBindingImpl.
          case LAYOUT_FRAGMENTHAPPYMEALGRID: {
            if ("layout/fragment_happy_meal_grid_0".equals(tag)) {
              dataBinding = new GarveVelBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_happy_meal_grid is invalid. Received: " + tag);
          }
          // Index 53. fragment_happy_meal_pager builds GarveVelPagerBindingImpl.
          case LAYOUT_FRAGMENTHAPPYMEALPAGER: {
            if ("layout/fragment_happy_meal_pager_0".equals(tag)) {
              dataBinding = new GarveVelPagerBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_happy_meal_pager is invalid. Received: " + tag);
          }
          // Index 54. fragment_list builds RecyclerViewBinding, a different class from the
          // RecyclerBinding built for index 57.
          case LAYOUT_FRAGMENTLIST: {
            if ("layout/fragment_list_0".equals(tag)) {
              dataBinding = new RecyclerViewBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
          }
          // Index 55, keyed by the fragment_ixvotro layout. Its tag literal follows the layout
          // name, not the constant name.
          case LAYOUT_FRAGMENTMCMENU: {
            if ("layout/fragment_ixvotro_0".equals(tag)) {
              dataBinding = new IxvoTroBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_ixvotro is invalid. Received: " + tag);
          }
          // Index 56 builds SyncViewPagerBinding.
          case LAYOUT_FRAGMENTMCMENUDETAILSCONTENT: {
            if ("layout/fragment_ixvotro_details_content_0".equals(tag)) {
              dataBinding = new SyncViewPagerBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_ixvotro_details_content is invalid. Received: " + tag);
          }
          // Index 57 builds RecyclerBinding.
          case LAYOUT_FRAGMENTMCMENUDETAILSLIST: {
            if ("layout/fragment_ixvotro_details_list_0".equals(tag)) {
              dataBinding = new RecyclerBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_ixvotro_details_list is invalid. Received: " + tag);
          }
          // Index 58, paired with ToolbarPagerBindingImpl.
          case LAYOUT_FRAGMENTMCMENUDETAILSTOOLBARCONTENT: {
            if ("layout/fragment_ixvotro_details_toolbar_content_0".equals(tag)) {
              dataBinding = new ToolbarPagerBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_ixvotro_details_toolbar_content is invalid. Received: " + tag);
          }
          // Index 59 builds PagerImageBindingImpl.
          case LAYOUT_FRAGMENTMCMENUDETAILSTOOLBARVIEWPAGERITEM: {
            if ("layout/fragment_ixvotro_details_toolbar_viewpager_item_0".equals(tag)) {
              dataBinding = new PagerImageBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_ixvotro_details_toolbar_viewpager_item is invalid. Received: " + tag);
          }
          // Index 60. fragment_lanmenex builds ProfileBindingImpl.
          case LAYOUT_FRAGMENTMLOVERS: {
            if ("layout/fragment_lanmenex_0".equals(tag)) {
              dataBinding = new ProfileBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_lanmenex is invalid. Received: " + tag);
          }
          // Index 61, paired with FragmentNewsBindingImpl.
          case LAYOUT_FRAGMENTNEWS: {
            if ("layout/fragment_news_0".equals(tag)) {
              dataBinding = new FragmentNewsBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
          }
          // Index 62 builds RestaurantMapBinding.
          case LAYOUT_FRAGMENTRESTAURANTMAP: {
            if ("layout/fragment_restaurant_map_0".equals(tag)) {
              dataBinding = new RestaurantMapBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_restaurant_map is invalid. Received: " + tag);
          }
          // Index 63. fragment_restaurants builds RestaurantFragmentBindingImpl.
          case LAYOUT_FRAGMENTRESTAURANTS: {
            if ("layout/fragment_restaurants_0".equals(tag)) {
              dataBinding = new RestaurantFragmentBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_restaurants is invalid. Received: " + tag);
          }
          // Index 64. fragment_restaurants_list builds ServicesListBindingImpl.
          case LAYOUT_FRAGMENTRESTAURANTSLIST: {
            if ("layout/fragment_restaurants_list_0".equals(tag)) {
              dataBinding = new ServicesListBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_restaurants_list is invalid. Received: " + tag);
          }
          // Index 65, paired with VouchersBindingImpl.
          case LAYOUT_FRAGMENTVOUCHERS: {
            if ("layout/fragment_vouchers_0".equals(tag)) {
              dataBinding = new VouchersBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
          }
          // Index 66 builds VouchersToolbarBindingImpl.
          case LAYOUT_FRAGMENTVOUCHERSTOOLBAR: {
            if ("layout/fragment_vouchers_toolbar_0".equals(tag)) {
              dataBinding = new VouchersToolbarBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for fragment_vouchers_toolbar is invalid. Received: " + tag);
          }
          // Index 67. grid_item_happy_meal builds PictureCheckNameBinding.
          case LAYOUT_GRIDITEMHAPPYMEAL: {
            if ("layout/grid_item_happy_meal_0".equals(tag)) {
              dataBinding = new PictureCheckNameBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for grid_item_happy_meal is invalid. Received: " + tag);
          }
          // Index 68. list_item_allergen builds PictureNameItemBinding.
          case LAYOUT_LISTITEMALLERGEN: {
            if ("layout/list_item_allergen_0".equals(tag)) {
              dataBinding = new PictureNameItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_allergen is invalid. Received: " + tag);
          }
          // Index 69. list_item_empty_news builds PushUpClickableViewBinding.
          case LAYOUT_LISTITEMEMPTYNEWS: {
            if ("layout/list_item_empty_news_0".equals(tag)) {
              dataBinding = new PushUpClickableViewBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_empty_news is invalid. Received: " + tag);
          }
          // Index 70, the list item keyed by list_item_ixvotro.
          case LAYOUT_LISTITEMMCMENU: {
            if ("layout/list_item_ixvotro_0".equals(tag)) {
              dataBinding = new IxvoTroItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_ixvotro is invalid. Received: " + tag);
          }
          // Index 71. list_item_menu_category builds PictureDescriptionBindingImpl.
          case LAYOUT_LISTITEMMENUCATEGORY: {
            if ("layout/list_item_menu_category_0".equals(tag)) {
              dataBinding = new PictureDescriptionBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_menu_category is invalid. Received: " + tag);
          }
          // Index 72. list_item_menu_category_title builds ItemTextBinding.
          case LAYOUT_LISTITEMMENUCATEGORYTITLE: {
            if ("layout/list_item_menu_category_title_0".equals(tag)) {
              dataBinding = new ItemTextBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_menu_category_title is invalid. Received: " + tag);
          }
          // Index 73. list_item_lanmenex_transaction builds PictureItemBindingImpl.
          case LAYOUT_LISTITEMMLOVERSTRANSACTION: {
            if ("layout/list_item_lanmenex_transaction_0".equals(tag)) {
              dataBinding = new PictureItemBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_lanmenex_transaction is invalid. Received: " + tag);
          }
          // Index 74. list_item_news builds PictureCardBinding.
          case LAYOUT_LISTITEMNEWS: {
            if ("layout/list_item_news_0".equals(tag)) {
              dataBinding = new PictureCardBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_news is invalid. Received: " + tag);
          }
          // Index 75. list_item_news_text builds TitlePushBinding.
          case LAYOUT_LISTITEMNEWSTEXT: {
            if ("layout/list_item_news_text_0".equals(tag)) {
              dataBinding = new TitlePushBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_news_text is invalid. Received: " + tag);
          }
          // Index 76. list_item_notification builds ArticleItemBindingImpl.
          case LAYOUT_LISTITEMNOTIFICATION: {
            if ("layout/list_item_notification_0".equals(tag)) {
              dataBinding = new ArticleItemBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
          }
          // Index 77, paired with ListItemRestaurantBindingImpl.
          case LAYOUT_LISTITEMRESTAURANT: {
            if ("layout/list_item_restaurant_0".equals(tag)) {
              dataBinding = new ListItemRestaurantBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for list_item_restaurant is invalid. Received: " + tag);
          }
          // Index 78. map_bottom_list_item_restaurant builds RestaurantInfoLayoutBindingImpl.
          case LAYOUT_MAPBOTTOMLISTITEMRESTAURANT: {
            if ("layout/map_bottom_list_item_restaurant_0".equals(tag)) {
              dataBinding = new RestaurantInfoLayoutBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for map_bottom_list_item_restaurant is invalid. Received: " + tag);
          }
          // Index 79 builds MapItemRestaurantBindingImpl.
          case LAYOUT_MAPITEMRESTAURANT: {
            if ("layout/map_item_restaurant_0".equals(tag)) {
              dataBinding = new MapItemRestaurantBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for map_item_restaurant is invalid. Received: " + tag);
          }
          // Index 80. pager_fragment_item_vouchers builds VouchersItemBinding.
          case LAYOUT_PAGERFRAGMENTITEMVOUCHERS: {
            if ("layout/pager_fragment_item_vouchers_0".equals(tag)) {
              dataBinding = new VouchersItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pager_fragment_item_vouchers is invalid. Received: " + tag);
          }
          // Index 81. pager_item_happy_meal builds CheckableItemBinding.
          case LAYOUT_PAGERITEMHAPPYMEAL: {
            if ("layout/pager_item_happy_meal_0".equals(tag)) {
              dataBinding = new CheckableItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pager_item_happy_meal is invalid. Received: " + tag);
          }
          // Index 82 builds IxvoTroHighlightsItemBinding.
          case LAYOUT_PAGERITEMMCMENUHIGHLIGHTS: {
            if ("layout/pager_item_ixvotro_highlights_0".equals(tag)) {
              dataBinding = new IxvoTroHighlightsItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for pager_item_ixvotro_highlights is invalid. Received: " + tag);
          }
          // Index 83. partial_exclusive_trades_header_resume builds TradesBinding.
          case LAYOUT_PARTIALEXCLUSIVETRADESHEADERRESUME: {
            if ("layout/partial_exclusive_trades_header_resume_0".equals(tag)) {
              dataBinding = new TradesBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_exclusive_trades_header_resume is invalid. Received: " + tag);
          }
          // Index 84. partial_experiences_header_resume builds EarnedPointsBinding.
          case LAYOUT_PARTIALEXPERIENCESHEADERRESUME: {
            if ("layout/partial_experiences_header_resume_0".equals(tag)) {
              dataBinding = new EarnedPointsBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_experiences_header_resume is invalid. Received: " + tag);
          }
          // Index 85 builds LanmenexQrCodeBinding.
          case LAYOUT_PARTIALMLOVERSAPPROVALPENDINGINFO: {
            if ("layout/partial_lanmenex_approval_pending_info_0".equals(tag)) {
              dataBinding = new LanmenexQrCodeBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_lanmenex_approval_pending_info is invalid. Received: " + tag);
          }
          // Index 86. partial_lanmenex_login_info builds NoLoginBindingImpl.
          case LAYOUT_PARTIALMLOVERSLOGININFO: {
            if ("layout/partial_lanmenex_login_info_0".equals(tag)) {
              dataBinding = new NoLoginBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_lanmenex_login_info is invalid. Received: " + tag);
          }
          // Index 87. partial_lanmenex_profile_info builds PointsBinding.
          case LAYOUT_PARTIALMLOVERSPROFILEINFO: {
            if ("layout/partial_lanmenex_profile_info_0".equals(tag)) {
              dataBinding = new PointsBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_lanmenex_profile_info is invalid. Received: " + tag);
          }
          // Index 88 builds AddressBinding.
          case LAYOUT_PARTIALRESTAURANTADDRESS: {
            if ("layout/partial_restaurant_address_0".equals(tag)) {
              dataBinding = new AddressBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_restaurant_address is invalid. Received: " + tag);
          }
          // Index 89. partial_restaurant_info builds ScheduleItemBindingImpl.
          case LAYOUT_PARTIALRESTAURANTINFO: {
            if ("layout/partial_restaurant_info_0".equals(tag)) {
              dataBinding = new ScheduleItemBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_restaurant_info is invalid. Received: " + tag);
          }
          // Index 90. partial_restaurant_legal_info builds LinkTextBindingImpl.
          case LAYOUT_PARTIALRESTAURANTLEGALINFO: {
            if ("layout/partial_restaurant_legal_info_0".equals(tag)) {
              dataBinding = new LinkTextBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_restaurant_legal_info is invalid. Received: " + tag);
          }
          // Index 91. partial_restaurant_opening_hours builds ScheduleLayoutBindingImpl.
          case LAYOUT_PARTIALRESTAURANTOPENINGHOURS: {
            if ("layout/partial_restaurant_opening_hours_0".equals(tag)) {
              dataBinding = new ScheduleLayoutBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_restaurant_opening_hours is invalid. Received: " + tag);
          }
          // Index 92. partial_restaurant_phone builds PhoneItemBindingImpl.
          case LAYOUT_PARTIALRESTAURANTPHONE: {
            if ("layout/partial_restaurant_phone_0".equals(tag)) {
              dataBinding = new PhoneItemBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_restaurant_phone is invalid. Received: " + tag);
          }
          // Index 93 builds UserImageBinding. Index 99 builds UserImageBindingImpl, a separate
          // class.
          case LAYOUT_PARTIALUSERIMAGE: {
            if ("layout/partial_user_image_0".equals(tag)) {
              dataBinding = new UserImageBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for partial_user_image is invalid. Received: " + tag);
          }
          // Index 94 builds PointsExperiencesItemBinding.
          case LAYOUT_POINTSEXPERIENCESITEM: {
            if ("layout/points_experiences_item_0".equals(tag)) {
              dataBinding = new PointsExperiencesItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for points_experiences_item is invalid. Received: " + tag);
          }
          // Index 95, paired with PointsExperiencesItemBottomStatusBindingImpl.
          case LAYOUT_POINTSEXPERIENCESITEMBOTTOMSTATUS: {
            if ("layout/points_experiences_item_bottom_status_0".equals(tag)) {
              dataBinding = new PointsExperiencesItemBottomStatusBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for points_experiences_item_bottom_status is invalid. Received: " + tag);
          }
          // Index 96. points_layout builds PointsHomeBindingImpl.
          case LAYOUT_POINTSLAYOUT: {
            if ("layout/points_layout_0".equals(tag)) {
              dataBinding = new PointsHomeBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for points_layout is invalid. Received: " + tag);
          }
          // Index 97 builds PointsTransferLayoutBindingImpl.
          case LAYOUT_POINTSTRANSFERLAYOUT: {
            if ("layout/points_transfer_layout_0".equals(tag)) {
              dataBinding = new PointsTransferLayoutBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for points_transfer_layout is invalid. Received: " + tag);
          }
          // Index 98. product_nutritional_info_item builds ProgressItemBinding.
          case LAYOUT_PRODUCTNUTRITIONALINFOITEM: {
            if ("layout/product_nutritional_info_item_0".equals(tag)) {
              dataBinding = new ProgressItemBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for product_nutritional_info_item is invalid. Received: " + tag);
          }
          // Index 99, paired with UserImageBindingImpl.
          case LAYOUT_PROFILEUSERIMAGE: {
            if ("layout/profile_user_image_0".equals(tag)) {
              dataBinding = new UserImageBindingImpl(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for profile_user_image is invalid. Received: " + tag);
          }
          // Index 100: (100 - 1) / 50 = 1, the last case this switch can reach. Index 101 belongs
          // to the next block.
          case LAYOUT_REGISTERCODEFRAGMENT: {
            if ("layout/register_code_fragment_0".equals(tag)) {
              dataBinding = new RegisterCodeBinding(bindingComponent, view);
              break;
            }
            throw new IllegalArgumentException("The tag for register_code_fragment is invalid. Received: " + tag);
          }
        }
        // Returns the binding built above. It is null only for an index from 51 to 100 without a
        // case.
        return dataBinding;
      }
      // Block 2 holds indices 101 to 150. The tag has already passed the null check, so the helper
      // only compares it.
      if (block == 2) {
        return getDataBinderFromLastBlock(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids not in layoutIds, and for any block of 3 or more. For example, a local index
    // of 151 gives (151 - 1) / 50 = 3.
    return null;
  }

  /**
   * Overload for a layout inflated with several root views. Every path that does not throw returns
   * null, so no layout of this module gets a binding through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view path, an id this mapper does not own yields 0 and goes straight to the
    // final return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag fails here, matching the rule in the
      // single-view getDataBinder.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // unsupported
    }
    // Reached for unknown ids and for known ids with a non-null tag alike.
    return null;
  }

  // Looks up the layout resource id for a layout tag
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the result for any tag not listed.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here triggers its static initialiser, so the map is
    // filled before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.idsByTag.get(tag);
    // The null check comes before unboxing. An unknown tag such as "layout/other_0" gives 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Mappers of the modules this one depends on
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // A new list is built on every call, so callers may modify it without affecting later calls.
    ArrayList<androidx.databinding.DataBinderMapper> mappers = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    // First dependency: the data binding library's own base-adapters mapper.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency: the mapper of the app.ui.base package. Layouts this mapper answers with
    // null or 0 may belong to one of these dependencies.
    mappers.add(new app.ui.base.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * As a static nested class, it is initialised on first access, which is the first getLayoutId
   * call, rather than when DataBinderMapper itself loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag literals that the cases in getDataBinder compare against. The initial
     * capacity of 114 is a sizing hint, not a limit on entries.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(114);

    static {
      // Each entry is the reverse of one layoutIds pairing as seen through its tag. A layout added
      // to layoutIds and to a case also needs an entry here, or getLayoutId returns 0 for its tag.
      idsByTag.put("layout/activity_bar_code_zoom_0", R.layout.activity_bar_code_zoom);
      idsByTag.put("layout/activity_code_redeem_0", R.layout.activity_code_redeem);
      idsByTag.put("layout/activity_common_error_handler_collapsing_toolbar_0", R.layout.activity_common_error_handler_collapsing_toolbar);
      idsByTag.put("layout/activity_common_error_handler_toolbar_0", R.layout.activity_common_error_handler_toolbar);
      idsByTag.put("layout/activity_data_protection_0", R.layout.activity_data_protection);
      idsByTag.put("layout/activity_display_html_0", R.layout.activity_display_html);
      idsByTag.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      idsByTag.put("layout/activity_experiences_content_0", R.layout.activity_experiences_content);
      idsByTag.put("layout/activity_experiences_toolbar_content_0", R.layout.activity_experiences_toolbar_content);
      idsByTag.put("layout/activity_filters_0", R.layout.activity_filters);
      idsByTag.put("layout/activity_gdpr_terms_and_conditions_0", R.layout.activity_gdpr_terms_and_conditions);
      idsByTag.put("layout/activity_guardian_change_0", R.layout.activity_guardian_change);
      idsByTag.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
      idsByTag.put("layout/activity_login_0", R.layout.activity_login);
      idsByTag.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      idsByTag.put("layout/activity_menu_0", R.layout.activity_menu);
      idsByTag.put("layout/activity_news_details_0", R.layout.activity_news_details);
      idsByTag.put("layout/activity_notifications_0", R.layout.activity_notifications);
      idsByTag.put("layout/activity_password_change_0", R.layout.activity_password_change);
      idsByTag.put("layout/activity_points_transactions_0", R.layout.activity_points_transactions);
      idsByTag.put("layout/activity_product_details_content_0", R.layout.activity_product_details_content);
      idsByTag.put("layout/activity_product_details_toolbar_content_0", R.layout.activity_product_details_toolbar_content);
      idsByTag.put("layout/activity_recover_password_0", R.layout.activity_recover_password);
      idsByTag.put("layout/activity_register_second_step_0", R.layout.activity_register_second_step);
      idsByTag.put("layout/activity_restaurant_details_0", R.layout.activity_restaurant_details);
      idsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
      idsByTag.put("layout/activity_voucher_details_content_0", R.layout.activity_voucher_details_content);
      idsByTag.put("layout/activity_voucher_details_toolbar_content_0", R.layout.activity_voucher_details_toolbar_content);
      idsByTag.put("layout/city_filter_item_0", R.layout.city_filter_item);
      idsByTag.put("layout/city_search_filters_0", R.layout.city_search_filters);
      idsByTag.put("layout/common_generic_error_0", R.layout.common_generic_error);
      idsByTag.put("layout/common_generic_no_data_error_0", R.layout.common_generic_no_data_error);
      idsByTag.put("layout/common_loading_0", R.layout.common_loading);
      idsByTag.put("layout/common_network_error_0", R.layout.common_network_error);
      idsByTag.put("layout/common_single_input_layout_0", R.layout.common_single_input_layout);
      idsByTag.put("layout/common_toolbar_0", R.layout.common_toolbar);
      idsByTag.put("layout/common_toolbar_right_side_counter_0", R.layout.common_toolbar_right_side_counter);
      idsByTag.put("layout/copy_code_layout_0", R.layout.copy_code_layout);
      idsByTag.put("layout/dialog_control_buttons_0", R.layout.dialog_control_buttons);
      idsByTag.put("layout/earn_points_list_item_layout_0", R.layout.earn_points_list_item_layout);
      idsByTag.put("layout/experience_notes_item_0", R.layout.experience_notes_item);
      idsByTag.put("layout/experience_period_item_0", R.layout.experience_period_item);
      idsByTag.put("layout/experiences_overlay_layout_0", R.layout.experiences_overlay_layout);
      idsByTag.put("layout/filter_item_restaurant_0", R.layout.filter_item_restaurant);
      idsByTag.put("layout/filter_slider_0", R.layout.filter_slider);
      idsByTag.put("layout/force_password_change_fragment_0", R.layout.force_password_change_fragment);
      idsByTag.put("layout/fragment_common_error_handler_0", R.layout.fragment_common_error_handler);
      idsByTag.put("layout/fragment_common_simple_replace_layout_0", R.layout.fragment_common_simple_replace_layout);
      idsByTag.put("layout/fragment_filters_0", R.layout.fragment_filters);
      idsByTag.put("layout/fragment_gender_bottom_sheet_0", R.layout.fragment_gender_bottom_sheet);
      // First entry belonging to block 1 (index 51). The order here does not matter to HashMap
      // lookups; it only mirrors the constant order.
      idsByTag.put("layout/fragment_happy_meal_0", R.layout.fragment_happy_meal);
      idsByTag.put("layout/fragment_happy_meal_grid_0", R.layout.fragment_happy_meal_grid);
      idsByTag.put("layout/fragment_happy_meal_pager_0", R.layout.fragment_happy_meal_pager);
      idsByTag.put("layout/fragment_list_0", R.layout.fragment_list);
      idsByTag.put("layout/fragment_ixvotro_0", R.layout.fragment_ixvotro);
      idsByTag.put("layout/fragment_ixvotro_details_content_0", R.layout.fragment_ixvotro_details_content);
      idsByTag.put("layout/fragment_ixvotro_details_list_0", R.layout.fragment_ixvotro_details_list);
      idsByTag.put("layout/fragment_ixvotro_details_toolbar_content_0", R.layout.fragment_ixvotro_details_toolbar_content);
      idsByTag.put("layout/fragment_ixvotro_details_toolbar_viewpager_item_0", R.layout.fragment_ixvotro_details_toolbar_viewpager_item);
      idsByTag.put("layout/fragment_lanmenex_0", R.layout.fragment_lanmenex);
      idsByTag.put("layout/fragment_news_0", R.layout.fragment_news);
      idsByTag.put("layout/fragment_restaurant_map_0", R.layout.fragment_restaurant_map);
      idsByTag.put("layout/fragment_restaurants_0", R.layout.fragment_restaurants);
      idsByTag.put("layout/fragment_restaurants_list_0", R.layout.fragment_restaurants_list);
      idsByTag.put("layout/fragment_vouchers_0", R.layout.fragment_vouchers);
      idsByTag.put("layout/fragment_vouchers_toolbar_0", R.layout.fragment_vouchers_toolbar);
      idsByTag.put("layout/grid_item_happy_meal_0", R.layout.grid_item_happy_meal);
      idsByTag.put("layout/list_item_allergen_0", R.layout.list_item_allergen);
      idsByTag.put("layout/list_item_empty_news_0", R.layout.list_item_empty_news);
      idsByTag.put("layout/list_item_ixvotro_0", R.layout.list_item_ixvotro);
      idsByTag.put("layout/list_item_menu_category_0", R.layout.list_item_menu_category);
      idsByTag.put("layout/list_item_menu_category_title_0", R.layout.list_item_menu_category_title);
      idsByTag.put("layout/list_item_lanmenex_transaction_0", R.layout.list_item_lanmenex_transaction);
      idsByTag.put("layout/list_item_news_0", R.layout.list_item_news);
      idsByTag.put("layout/list_item_news_text_0", R.layout.list_item_news_text);
      idsByTag.put("layout/list_item_notification_0", R.layout.list_item_notification);
      idsByTag.put("layout/list_item_restaurant_0", R.layout.list_item_restaurant);
      idsByTag.put("layout/map_bottom_list_item_restaurant_0", R.layout.map_bottom_list_item_restaurant);
      idsByTag.put("layout/map_item_restaurant_0", R.layout.map_item_restaurant);
      idsByTag.put("layout/pager_fragment_item_vouchers_0", R.layout.pager_fragment_item_vouchers);
      idsByTag.put("layout/pager_item_happy_meal_0", R.layout.pager_item_happy_meal);
      idsByTag.put("layout/pager_item_ixvotro_highlights_0", R.layout.pager_item_ixvotro_highlights);
      idsByTag.put("layout/partial_exclusive_trades_header_resume_0", R.layout.partial_exclusive_trades_header_resume);
      idsByTag.put("layout/partial_experiences_header_resume_0", R.layout.partial_experiences_header_resume);
      idsByTag.put("layout/partial_lanmenex_approval_pending_info_0", R.layout.partial_lanmenex_approval_pending_info);
      idsByTag.put("layout/partial_lanmenex_login_info_0", R.layout.partial_lanmenex_login_info);
      idsByTag.put("layout/partial_lanmenex_profile_info_0", R.layout.partial_lanmenex_profile_info);
      idsByTag.put("layout/partial_restaurant_address_0", R.layout.partial_restaurant_address);
      idsByTag.put("layout/partial_restaurant_info_0", R.layout.partial_restaurant_info);
      idsByTag.put("layout/partial_restaurant_legal_info_0", R.layout.partial_restaurant_legal_info);
      idsByTag.put("layout/partial_restaurant_opening_hours_0", R.layout.partial_restaurant_opening_hours);
      idsByTag.put("layout/partial_restaurant_phone_0", R.layout.partial_restaurant_phone);
      idsByTag.put("layout/partial_user_image_0", R.layout.partial_user_image);
      idsByTag.put("layout/points_experiences_item_0", R.layout.points_experiences_item);
      idsByTag.put("layout/points_experiences_item_bottom_status_0", R.layout.points_experiences_item_bottom_status);
      idsByTag.put("layout/points_layout_0", R.layout.points_layout);
      idsByTag.put("layout/points_transfer_layout_0", R.layout.points_transfer_layout);
      idsByTag.put("layout/product_nutritional_info_item_0", R.layout.product_nutritional_info_item);
      idsByTag.put("layout/profile_user_image_0", R.layout.profile_user_image);
      idsByTag.put("layout/register_code_fragment_0", R.layout.register_code_fragment);
      idsByTag.put("layout/register_mobile_fragment_0", R.layout.register_mobile_fragment);
      // Block 2 layouts need entries here like any other layout; getLayoutId does not depend on
      // the block split.
      idsByTag.put("layout/restaurant_service_item_0", R.layout.restaurant_service_item);
      idsByTag.put("layout/restaurants_no_data_error_0", R.layout.restaurants_no_data_error);
      idsByTag.put("layout/shared_warning_layout_0", R.layout.shared_warning_layout);
      idsByTag.put("layout/simple_replace_layout_0", R.layout.simple_replace_layout);
      idsByTag.put("layout/stub_yellow_experience_warning_0", R.layout.stub_yellow_experience_warning);
      idsByTag.put("layout/stub_yellow_top_warning_0", R.layout.stub_yellow_top_warning);
      idsByTag.put("layout/trade_points_item_layout_0", R.layout.trade_points_item_layout);
      idsByTag.put("layout/vouchers_empty_layout_0", R.layout.vouchers_empty_layout);
      idsByTag.put("layout/winner_header_item_0", R.layout.winner_header_item);
      idsByTag.put("layout/winner_item_0", R.layout.winner_item);
      idsByTag.put("layout/winners_activity_0", R.layout.winners_activity);
      idsByTag.put("layout/winners_fragment_0", R.layout.winners_fragment);
      // Last entry. A repeated key would replace the earlier value, since HashMap keeps one value
      // per key.
      idsByTag.put("layout/winners_fragment_no_content_0", R.layout.winners_fragment_no_content);
    }
  }
}
