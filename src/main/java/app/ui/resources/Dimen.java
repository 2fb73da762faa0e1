/*
 * Gives each dimension name a fixed int identifier, one public static final field per name,
 * grouped by prefix and rising in value with declaration order. Most fields carry their value in
 * the declaration and so are compile-time constants, which the Java compiler copies into every
 * class that reads them. Thirty-three fields are declared blank and assigned in the static
 * initializer at the end, so readers fetch those from this class at run time, and the first such
 * read initializes the class. Nothing is reassigned after initialization, and the class holds no
 * other state or behavior.
 */
package app.ui.resources;

/**
 * Dimension resource identifiers.
 */
public final class Dimen {
  /**
   * Values start at 2131100408 and grow by exactly one per declaration through action_bar_size.
   * Within this run a field's value minus 2131100408 is its zero-based position, so
   * abc_action_bar_elevation_material, the sixth field, is 2131100413.
   */
  public static final int abc_action_bar_content_inset_material = 2131100408;
  public static final int abc_action_bar_content_inset_with_nav = 2131100409;
  /**
   * This field is a constant variable, so its number is compiled into each class that reads it.
   * Renumbering it here without recompiling those readers leaves them holding the old 2131100410.
   */
  public static final int abc_action_bar_default_height_material = 2131100410;
  public static final int abc_action_bar_default_padding_end_material = 2131100411;
  public static final int abc_action_bar_default_padding_start_material = 2131100412;
  public static final int abc_action_bar_elevation_material = 2131100413;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131100414;
  public static final int abc_action_bar_overflow_padding_end_material = 2131100415;
  public static final int abc_action_bar_overflow_padding_start_material = 2131100416;
  public static final int abc_action_bar_stacked_max_height = 2131100417;
  public static final int abc_action_bar_stacked_tab_max_width = 2131100418;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100419;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131100420;
  /**
   * The three abc_action_button_min_* entries take 2131100421 to 2131100423. Each is a constant
   * expression and can serve as a switch case label, which the blank fields assigned further down
   * cannot.
   */
  public static final int abc_action_button_min_height_material = 2131100421;
  public static final int abc_action_button_min_width_material = 2131100422;
  public static final int abc_action_button_min_width_overflow_material = 2131100423;
  public static final int abc_alert_dialog_button_bar_height = 2131100424;
  public static final int abc_alert_dialog_button_dimen = 2131100425;
  public static final int abc_button_inset_horizontal_material = 2131100426;
  public static final int abc_button_inset_vertical_material = 2131100427;
  public static final int abc_button_padding_horizontal_material = 2131100428;
  public static final int abc_button_padding_vertical_material = 2131100429;
  public static final int abc_cascading_menus_min_smallest_width = 2131100430;
  /**
   * Java code refers to this field by its exact name, mixed case included. Renaming it breaks
   * every source that reads it, even though the number 2131100431 is unchanged.
   */
  public static final int abc_config_prefDialogWidth = 2131100431;
  public static final int abc_control_corner_material = 2131100432;
  public static final int abc_control_inset_material = 2131100433;
  public static final int abc_control_padding_material = 2131100434;
  public static final int abc_dialog_corner_radius_material = 2131100435;
  public static final int abc_dialog_fixed_height_major = 2131100436;
  public static final int abc_dialog_fixed_height_minor = 2131100437;
  public static final int abc_dialog_fixed_width_major = 2131100438;
  public static final int abc_dialog_fixed_width_minor = 2131100439;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100440;
  public static final int abc_dialog_list_padding_top_no_title = 2131100441;
  public static final int abc_dialog_min_width_major = 2131100442;
  public static final int abc_dialog_min_width_minor = 2131100443;
  public static final int abc_dialog_padding_material = 2131100444;
  public static final int abc_dialog_padding_top_material = 2131100445;
  public static final int abc_dialog_title_divider_material = 2131100446;
  /**
   * Despite alpha in the name, this field holds the identifier 2131100447 like its neighbors, not
   * a fraction between 0 and 1. Using it directly as an opacity would give a meaningless value.
   */
  public static final int abc_disabled_alpha_material_dark = 2131100447;
  public static final int abc_disabled_alpha_material_light = 2131100448;
  public static final int abc_dropdownitem_icon_width = 2131100449;
  public static final int abc_dropdownitem_text_padding_left = 2131100450;
  public static final int abc_dropdownitem_text_padding_right = 2131100451;
  public static final int abc_edit_text_inset_bottom_material = 2131100452;
  public static final int abc_edit_text_inset_horizontal_material = 2131100453;
  public static final int abc_edit_text_inset_top_material = 2131100454;
  public static final int abc_floating_window_z = 2131100455;
  public static final int abc_list_item_height_large_material = 2131100456;
  public static final int abc_list_item_height_material = 2131100457;
  public static final int abc_list_item_height_small_material = 2131100458;
  public static final int abc_list_item_padding_horizontal_material = 2131100459;
  public static final int abc_panel_menu_list_width = 2131100460;
  public static final int abc_progress_bar_height_material = 2131100461;
  public static final int abc_search_view_preferred_height = 2131100462;
  public static final int abc_search_view_preferred_width = 2131100463;
  public static final int abc_seekbar_track_background_height_material = 2131100464;
  public static final int abc_seekbar_track_progress_height_material = 2131100465;
  public static final int abc_select_dialog_padding_start_material = 2131100466;
  public static final int abc_switch_padding = 2131100467;
  /**
   * The abc_text_size_* run holds eighteen consecutive ids, 2131100468 to 2131100485, in the order
   * declared. Inserting a new size among them while keeping the values consecutive and ordered
   * means shifting every later number by one.
   */
  public static final int abc_text_size_body_1_material = 2131100468;
  public static final int abc_text_size_body_2_material = 2131100469;
  public static final int abc_text_size_button_material = 2131100470;
  public static final int abc_text_size_caption_material = 2131100471;
  public static final int abc_text_size_display_1_material = 2131100472;
  public static final int abc_text_size_display_2_material = 2131100473;
  public static final int abc_text_size_display_3_material = 2131100474;
  public static final int abc_text_size_display_4_material = 2131100475;
  public static final int abc_text_size_headline_material = 2131100476;
  public static final int abc_text_size_large_material = 2131100477;
  public static final int abc_text_size_medium_material = 2131100478;
  public static final int abc_text_size_menu_header_material = 2131100479;
  public static final int abc_text_size_menu_material = 2131100480;
  public static final int abc_text_size_small_material = 2131100481;
  public static final int abc_text_size_subhead_material = 2131100482;
  public static final int abc_text_size_subtitle_material_toolbar = 2131100483;
  public static final int abc_text_size_title_material = 2131100484;
  public static final int abc_text_size_title_material_toolbar = 2131100485;
  /**
   * action_bar_size closes the abc block at 2131100486. The next declaration holds 2131100489, so
   * this is the one spot where adjacent declarations differ by more than one, and position
   * arithmetic from the first run stops here.
   */
  public static final int action_bar_size = 2131100486;
  public static final int appcompat_dialog_background_inset = 2131100489;
  /**
   * The cardview_ and compat_ fields continue the plain sequence, 2131100490 to 2131100499, each
   * written inline and therefore inlined by readers.
   */
  public static final int cardview_compat_inset_shadow = 2131100490;
  public static final int cardview_default_elevation = 2131100491;
  public static final int cardview_default_radius = 2131100492;
  public static final int compat_button_inset_horizontal_material = 2131100493;
  public static final int compat_button_inset_vertical_material = 2131100494;
  public static final int compat_button_padding_horizontal_material = 2131100495;
  public static final int compat_button_padding_vertical_material = 2131100496;
  public static final int compat_control_corner_material = 2131100497;
  public static final int compat_notification_large_icon_max_height = 2131100498;
  public static final int compat_notification_large_icon_max_width = 2131100499;
  /**
   * default_dimension, at 2131100500, is the last plain constant before the design_ block, where
   * blank fields start to alternate with initialized ones.
   */
  public static final int default_dimension = 2131100500;
  /**
   * This blank final must be assigned exactly once in the static block, or compilation fails.
   * There it receives 2131100501, the value right after default_dimension.
   */
  public static final int design_appbar_elevation;

  /**
   * These two take 2131100502 and 2131100503 from the static block, so the ids still rise with
   * declaration order even though the numbers are written far below.
   */
  public static final int design_bottom_navigation_active_item_max_width;
  public static final int design_bottom_navigation_active_item_min_width;
  /**
   * Written inline as 2131100504, this field is a compile-time constant, while the two fields
   * above it and design_bottom_navigation_height below are not. Only constants like this one are
   * inlined by readers or accepted as case labels.
   */
  public static final int design_bottom_navigation_active_text_size = 2131100504;
  public static final int design_bottom_navigation_elevation = 2131100505;
  /**
   * The six blank fields from here to design_bottom_navigation_shadow_height receive 2131100506
   * through 2131100511. A read that happens before the static block has finished, for example
   * during cyclic class initialization, sees the default 0 instead.
   */
  public static final int design_bottom_navigation_height;
  public static final int design_bottom_navigation_icon_size;
  public static final int design_bottom_navigation_item_max_width;
  public static final int design_bottom_navigation_item_min_width;
  public static final int design_bottom_navigation_margin;
  public static final int design_bottom_navigation_shadow_height;
  /**
   * Inline values resume at 2131100512. A field added anywhere in this mixed run must be either
   * inline or blank, and a blank one also needs its own assignment in the static block.
   */
  public static final int design_bottom_navigation_text_size = 2131100512;
  public static final int design_bottom_sheet_elevation = 2131100513;
  public static final int design_bottom_sheet_modal_elevation = 2131100514;
  /**
   * This field sits between the inline constants 2131100514 and 2131100516 and takes 2131100515
   * from the static block.
   */
  public static final int design_bottom_sheet_peek_height_min;
  public static final int design_fab_border_width = 2131100516;
  public static final int design_fab_elevation = 2131100517;
  public static final int design_fab_image_size = 2131100518;
  /**
   * design_fab_size_mini and design_fab_size_normal are assigned 2131100519 and 2131100520 below.
   * A class that reads either one loads the value at run time and initializes this class first.
   */
  public static final int design_fab_size_mini;
  public static final int design_fab_size_normal;
  public static final int design_fab_translation_z_hovered_focused = 2131100521;
  public static final int design_fab_translation_z_pressed = 2131100522;
  public static final int design_navigation_elevation = 2131100523;
  public static final int design_navigation_icon_padding = 2131100524;
  /**
   * This size field is blank and set to 2131100525 in the static block, unlike
   * design_navigation_icon_padding just above it.
   */
  public static final int design_navigation_icon_size;
  public static final int design_navigation_item_horizontal_padding = 2131100526;
  public static final int design_navigation_item_icon_padding = 2131100527;
  public static final int design_navigation_max_width = 2131100528;
  public static final int design_navigation_padding_bottom = 2131100529;
  public static final int design_navigation_separator_vertical_padding = 2131100530;
  public static final int design_snackbar_action_inline_max_width = 2131100531;
  public static final int design_snackbar_action_text_color_alpha = 2131100532;
  public static final int design_snackbar_background_corner_radius = 2131100533;
  public static final int design_snackbar_elevation = 2131100534;
  public static final int design_snackbar_extra_spacing_horizontal = 2131100535;
  public static final int design_snackbar_max_width = 2131100536;
  public static final int design_snackbar_min_width = 2131100537;
  public static final int design_snackbar_padding_horizontal = 2131100538;
  /**
   * Both vertical padding fields are blank and receive 2131100539 and 2131100540. They fall
   * between design_snackbar_padding_horizontal at 2131100538 and design_snackbar_text_size at
   * 2131100541.
   */
  public static final int design_snackbar_padding_vertical;
  public static final int design_snackbar_padding_vertical_2lines;
  public static final int design_snackbar_text_size = 2131100541;
  public static final int design_tab_max_width = 2131100542;
  public static final int design_tab_scrollable_min_width = 2131100543;
  public static final int design_tab_text_size = 2131100544;
  public static final int design_tab_text_size_2line = 2131100545;
  /**
   * This is the last blank field with the design_ prefix, set to 2131100546.
   */
  public static final int design_textinput_caption_translate_y;
  /**
   * From here through material_text_view_test_line_height_override every field is inline, covering
   * 2131100547 to 2131100566 with no break.
   */
  public static final int disabled_alpha_material_dark = 2131100547;
  public static final int disabled_alpha_material_light = 2131100548;
  public static final int fastscroll_default_thickness = 2131100549;
  public static final int fastscroll_margin = 2131100550;
  public static final int fastscroll_minimum_range = 2131100551;
  public static final int highlight_alpha_material_colored = 2131100552;
  public static final int highlight_alpha_material_dark = 2131100553;
  public static final int highlight_alpha_material_light = 2131100554;
  public static final int hint_alpha_material_dark = 2131100555;
  public static final int hint_alpha_material_light = 2131100556;
  public static final int hint_pressed_alpha_material_dark = 2131100557;
  public static final int hint_pressed_alpha_material_light = 2131100558;
  /**
   * The item_touch_helper_* names mention scroll and velocity, but the fields hold the ids
   * 2131100559 to 2131100561, not speeds.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100559;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131100560;
  public static final int item_touch_helper_swipe_escape_velocity = 2131100561;
  public static final int material_emphasis_disabled = 2131100562;
  public static final int material_emphasis_high_type = 2131100563;
  public static final int material_emphasis_medium = 2131100564;
  public static final int material_text_view_test_line_height = 2131100565;
  public static final int material_text_view_test_line_height_override = 2131100566;
  /**
   * The four inset fields are blank and take 2131100567 to 2131100570 in bottom, end, start, top
   * order. That follows their declaration order, not any geometric order.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom;
  public static final int mtrl_alert_dialog_background_inset_end;
  public static final int mtrl_alert_dialog_background_inset_start;
  public static final int mtrl_alert_dialog_background_inset_top;
  public static final int mtrl_alert_dialog_picker_background_inset = 2131100571;
  /**
   * Five of the six mtrl_badge_* fields are blank. Only mtrl_badge_text_size, with 2131100576
   * inline, is a constant expression.
   */
  public static final int mtrl_badge_horizontal_edge_offset;
  public static final int mtrl_badge_long_text_horizontal_padding;
  public static final int mtrl_badge_radius;
  public static final int mtrl_badge_text_horizontal_edge_offset;
  public static final int mtrl_badge_text_size = 2131100576;
  public static final int mtrl_badge_with_text_radius;
  /**
   * mtrl_bottomappbar_fab_bottom_margin, the next field, is blank and filled with 2131100579, so
   * the sequence continues one past this field's 2131100578.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131100578;
  public static final int mtrl_bottomappbar_fab_bottom_margin;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131100580;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100581;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100582;
  public static final int mtrl_bottomappbar_height = 2131100583;
  /**
   * The mtrl_btn_* run is entirely inline, 2131100584 to 2131100605. Entries such as
   * mtrl_btn_letter_spacing at 2131100594 are identifiers like the rest, not spacing amounts.
   */
  public static final int mtrl_btn_corner_radius = 2131100584;
  public static final int mtrl_btn_dialog_btn_min_width = 2131100585;
  public static final int mtrl_btn_disabled_elevation = 2131100586;
  public static final int mtrl_btn_disabled_z = 2131100587;
  public static final int mtrl_btn_elevation = 2131100588;
  public static final int mtrl_btn_focused_z = 2131100589;
  public static final int mtrl_btn_hovered_z = 2131100590;
  public static final int mtrl_btn_icon_btn_padding_left = 2131100591;
  public static final int mtrl_btn_icon_padding = 2131100592;
  public static final int mtrl_btn_inset = 2131100593;
  public static final int mtrl_btn_letter_spacing = 2131100594;
  public static final int mtrl_btn_padding_bottom = 2131100595;
  public static final int mtrl_btn_padding_left = 2131100596;
  public static final int mtrl_btn_padding_right = 2131100597;
  public static final int mtrl_btn_padding_top = 2131100598;
  public static final int mtrl_btn_pressed_z = 2131100599;
  public static final int mtrl_btn_stroke_size = 2131100600;
  public static final int mtrl_btn_text_btn_icon_padding = 2131100601;
  public static final int mtrl_btn_text_btn_padding_left = 2131100602;
  public static final int mtrl_btn_text_btn_padding_right = 2131100603;
  public static final int mtrl_btn_text_size = 2131100604;
  public static final int mtrl_btn_z = 2131100605;
  /**
   * mtrl_calendar_* spans 2131100606 to 2131100646, and mtrl_calendar_day_height is the only blank
   * field in it.
   */
  public static final int mtrl_calendar_action_height = 2131100606;
  public static final int mtrl_calendar_action_padding = 2131100607;
  public static final int mtrl_calendar_bottom_padding = 2131100608;
  public static final int mtrl_calendar_content_padding = 2131100609;
  public static final int mtrl_calendar_day_corner = 2131100610;
  /**
   * Set to 2131100611 in the static block, between mtrl_calendar_day_corner at 2131100610 and
   * mtrl_calendar_day_horizontal_padding at 2131100612.
   */
  public static final int mtrl_calendar_day_height;
  public static final int mtrl_calendar_day_horizontal_padding = 2131100612;
  public static final int mtrl_calendar_day_today_stroke = 2131100613;
  public static final int mtrl_calendar_day_vertical_padding = 2131100614;
  public static final int mtrl_calendar_day_width = 2131100615;
  public static final int mtrl_calendar_days_of_week_height = 2131100616;
  public static final int mtrl_calendar_dialog_background_inset = 2131100617;
  public static final int mtrl_calendar_header_content_padding = 2131100618;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131100619;
  public static final int mtrl_calendar_header_divider_thickness = 2131100620;
  public static final int mtrl_calendar_header_height = 2131100621;
  public static final int mtrl_calendar_header_height_fullscreen = 2131100622;
  public static final int mtrl_calendar_header_selection_line_height = 2131100623;
  public static final int mtrl_calendar_header_text_padding = 2131100624;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131100625;
  public static final int mtrl_calendar_header_toggle_margin_top = 2131100626;
  public static final int mtrl_calendar_landscape_header_width = 2131100627;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131100628;
  public static final int mtrl_calendar_month_horizontal_padding = 2131100629;
  public static final int mtrl_calendar_month_vertical_padding = 2131100630;
  public static final int mtrl_calendar_navigation_bottom_padding = 2131100631;
  public static final int mtrl_calendar_navigation_height = 2131100632;
  public static final int mtrl_calendar_navigation_top_padding = 2131100633;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131100634;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131100635;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131100636;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131100637;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131100638;
  public static final int mtrl_calendar_text_input_padding_top = 2131100639;
  public static final int mtrl_calendar_title_baseline_to_top = 2131100640;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131100641;
  public static final int mtrl_calendar_year_corner = 2131100642;
  public static final int mtrl_calendar_year_height = 2131100643;
  public static final int mtrl_calendar_year_horizontal_padding = 2131100644;
  public static final int mtrl_calendar_year_vertical_padding = 2131100645;
  public static final int mtrl_calendar_year_width = 2131100646;
  /**
   * The mtrl_card_* fields occupy 2131100647 to 2131100652, followed by the two mtrl_chip_* ids.
   */
  public static final int mtrl_card_checked_icon_margin = 2131100647;
  public static final int mtrl_card_checked_icon_size = 2131100648;
  public static final int mtrl_card_corner_radius = 2131100649;
  public static final int mtrl_card_dragged_z = 2131100650;
  public static final int mtrl_card_elevation = 2131100651;
  public static final int mtrl_card_spacing = 2131100652;
  public static final int mtrl_chip_pressed_translation_z = 2131100653;
  public static final int mtrl_chip_text_size = 2131100654;
  /**
   * The three exposed dropdown popup fields go blank, inline, blank: 2131100655 and 2131100657
   * come from the static block, while 2131100656 is written here.
   */
  public static final int mtrl_exposed_dropdown_menu_popup_elevation;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131100656;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
  /**
   * The mtrl_extended_fab_* run is inline throughout, 2131100658 to 2131100674, so readers inline
   * every one of these values.
   */
  public static final int mtrl_extended_fab_bottom_padding = 2131100658;
  public static final int mtrl_extended_fab_corner_radius = 2131100659;
  public static final int mtrl_extended_fab_disabled_elevation = 2131100660;
  public static final int mtrl_extended_fab_disabled_translation_z = 2131100661;
  public static final int mtrl_extended_fab_elevation = 2131100662;
  public static final int mtrl_extended_fab_end_padding = 2131100663;
  public static final int mtrl_extended_fab_end_padding_icon = 2131100664;
  public static final int mtrl_extended_fab_icon_size = 2131100665;
  public static final int mtrl_extended_fab_icon_text_spacing = 2131100666;
  public static final int mtrl_extended_fab_min_height = 2131100667;
  public static final int mtrl_extended_fab_min_width = 2131100668;
  public static final int mtrl_extended_fab_start_padding = 2131100669;
  public static final int mtrl_extended_fab_start_padding_icon = 2131100670;
  public static final int mtrl_extended_fab_top_padding = 2131100671;
  public static final int mtrl_extended_fab_translation_z_base = 2131100672;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100673;
  public static final int mtrl_extended_fab_translation_z_pressed = 2131100674;
  public static final int mtrl_fab_elevation = 2131100675;
  public static final int mtrl_fab_min_touch_target = 2131100676;
  public static final int mtrl_fab_translation_z_hovered_focused = 2131100677;
  public static final int mtrl_fab_translation_z_pressed = 2131100678;
  /**
   * The high and low ripple alpha entries, 2131100679 to 2131100687, are ids as well. The alpha
   * suffix does not make the stored int a fraction.
   */
  public static final int mtrl_high_ripple_default_alpha = 2131100679;
  public static final int mtrl_high_ripple_focused_alpha = 2131100680;
  public static final int mtrl_high_ripple_hovered_alpha = 2131100681;
  public static final int mtrl_high_ripple_pressed_alpha = 2131100682;
  public static final int mtrl_large_touch_target = 2131100683;
  public static final int mtrl_low_ripple_default_alpha = 2131100684;
  public static final int mtrl_low_ripple_focused_alpha = 2131100685;
  public static final int mtrl_low_ripple_hovered_alpha = 2131100686;
  public static final int mtrl_low_ripple_pressed_alpha = 2131100687;
  public static final int mtrl_min_touch_target_size = 2131100688;
  public static final int mtrl_navigation_elevation = 2131100689;
  public static final int mtrl_navigation_item_horizontal_padding = 2131100690;
  public static final int mtrl_navigation_item_icon_padding = 2131100691;
  public static final int mtrl_navigation_item_icon_size = 2131100692;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131100693;
  public static final int mtrl_navigation_item_shape_vertical_margin = 2131100694;
  /**
   * Of the three mtrl_shape_corner_size_* fields, large and medium are inline at 2131100695 and
   * 2131100696, and small is blank and receives 2131100697.
   */
  public static final int mtrl_shape_corner_size_large_component = 2131100695;
  public static final int mtrl_shape_corner_size_medium_component = 2131100696;
  public static final int mtrl_shape_corner_size_small_component;
  public static final int mtrl_snackbar_action_text_color_alpha = 2131100698;
  public static final int mtrl_snackbar_background_corner_radius = 2131100699;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131100700;
  public static final int mtrl_snackbar_margin = 2131100701;
  public static final int mtrl_switch_thumb_elevation = 2131100702;
  public static final int mtrl_textinput_box_corner_radius_medium = 2131100703;
  public static final int mtrl_textinput_box_corner_radius_small = 2131100704;
  /**
   * This field and the two stroke widths after it are the last blank fields, 2131100705 to
   * 2131100707. They are also the last three assignments in the static block.
   */
  public static final int mtrl_textinput_box_label_cutout_padding;
  public static final int mtrl_textinput_box_stroke_width_default;
  public static final int mtrl_textinput_box_stroke_width_focused;
  public static final int mtrl_textinput_end_icon_margin_start = 2131100708;
  public static final int mtrl_textinput_outline_box_expanded_padding = 2131100709;
  public static final int mtrl_textinput_start_icon_margin_end = 2131100710;
  public static final int mtrl_toolbar_default_height = 2131100711;
  /**
   * The notification_* run is inline from 2131100712 to 2131100726.
   */
  public static final int notification_action_icon_size = 2131100712;
  public static final int notification_action_text_size = 2131100713;
  public static final int notification_big_circle_margin = 2131100714;
  public static final int notification_content_margin_start = 2131100715;
  public static final int notification_large_icon_height = 2131100716;
  public static final int notification_large_icon_width = 2131100717;
  public static final int notification_main_column_padding_top = 2131100718;
  public static final int notification_media_narrow_margin = 2131100719;
  public static final int notification_right_icon_size = 2131100720;
  public static final int notification_right_side_padding_top = 2131100721;
  public static final int notification_small_icon_background_padding = 2131100722;
  public static final int notification_small_icon_size_as_large = 2131100723;

  /**
   * This value, 2131100724, follows notification_small_icon_size_as_large at 2131100723 directly.
   * The blank line between the two declarations has no effect on numbering.
   */
  public static final int notification_subtext_size = 2131100724;
  public static final int notification_top_pad = 2131100725;
  public static final int notification_top_pad_large_text = 2131100726;
  /**
   * Despite its test_ prefix, this is an ordinary public constant, 2131100727, and nothing in the
   * class limits where it is used.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 2131100727;
  /**
   * The tooltip_* fields take the final eight values, 2131100728 to 2131100735.
   */
  public static final int tooltip_corner_radius = 2131100728;
  public static final int tooltip_horizontal_padding = 2131100729;
  public static final int tooltip_margin = 2131100730;
  public static final int tooltip_precise_anchor_extra_offset = 2131100731;
  public static final int tooltip_precise_anchor_threshold = 2131100732;
  public static final int tooltip_vertical_padding = 2131100733;
  public static final int tooltip_y_offset_non_touch = 2131100734;
  /**
   * This is the largest value, 2131100735, still 16382912 below Integer.MAX_VALUE (2147483647), so
   * every id in the class is a positive int.
   */
  public static final int tooltip_y_offset_touch = 2131100735;

  static {
    // Runs once, during class initialization, after the inline constants already hold their
    // values. Its thirty-three assignments run in ascending value order from 2131100501 to
    // 2131100707, and each blank field above appears exactly once.
    design_appbar_elevation = 2131100501;
    design_bottom_navigation_active_item_max_width = 2131100502;
    design_bottom_navigation_active_item_min_width = 2131100503;
    design_bottom_navigation_height = 2131100506;
    design_bottom_navigation_icon_size = 2131100507;
    design_bottom_navigation_item_max_width = 2131100508;
    design_bottom_navigation_item_min_width = 2131100509;
    design_bottom_navigation_margin = 2131100510;
    design_bottom_navigation_shadow_height = 2131100511;
    design_bottom_sheet_peek_height_min = 2131100515;
    design_fab_size_mini = 2131100519;
    design_fab_size_normal = 2131100520;
    design_navigation_icon_size = 2131100525;
    design_snackbar_padding_vertical = 2131100539;
    design_snackbar_padding_vertical_2lines = 2131100540;
    design_textinput_caption_translate_y = 2131100546;
    // The mtrl_ assignments begin here, kept in the same order as their declarations. A second
    // assignment to any blank final would be rejected by the compiler.
    mtrl_alert_dialog_background_inset_bottom = 2131100567;
    mtrl_alert_dialog_background_inset_end = 2131100568;
    mtrl_alert_dialog_background_inset_start = 2131100569;
    mtrl_alert_dialog_background_inset_top = 2131100570;
    mtrl_badge_horizontal_edge_offset = 2131100572;
    mtrl_badge_long_text_horizontal_padding = 2131100573;
    mtrl_badge_radius = 2131100574;
    mtrl_badge_text_horizontal_edge_offset = 2131100575;
    mtrl_badge_with_text_radius = 2131100577;
    mtrl_bottomappbar_fab_bottom_margin = 2131100579;
    // Placed between mtrl_bottomappbar_fab_bottom_margin and the dropdown popup assignments, so
    // the ascending order of values inside the block is preserved.
    mtrl_calendar_day_height = 2131100611;
    mtrl_exposed_dropdown_menu_popup_elevation = 2131100655;
    mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100657;
    mtrl_shape_corner_size_small_component = 2131100697;
    mtrl_textinput_box_label_cutout_padding = 2131100705;
    mtrl_textinput_box_stroke_width_default = 2131100706;
    // This last assignment completes the block. After initialization finishes, every field keeps
    // its value for as long as the class is loaded.
    mtrl_textinput_box_stroke_width_focused = 2131100707;
  }
}
