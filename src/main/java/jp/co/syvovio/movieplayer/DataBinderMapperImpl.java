/*
 * Turns an inflated root view and a layout resource id into the matching ViewDataBinding, and
 * answers the library's reverse lookups: which layout a root tag names and which name an integer
 * id from InnerBrLookup has. The resource id is first reduced to a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag string picks the concrete binding class, so id
 * and tag must agree. All tables are filled once in static initializers and only read afterwards;
 * the two nested lookup classes are initialized on first use by getLayoutId or
 * convertBrIdToString. collectDependencies supplies one more mapper for layouts not handled here.
 */
package jp.co.syvovio.movieplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.syvovio.movieplayer.databinding.ActivityMainBindingImpl;
import jp.co.syvovio.movieplayer.databinding.CatalogBannerListBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ContentPlayerPlaybackResumeBindingImpl;
import jp.co.syvovio.movieplayer.databinding.DialogContinuousPlaybackBindingImpl;
import jp.co.syvovio.movieplayer.databinding.DialogPlaybackResumeBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogMainBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogPageBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogPagerBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogShowcaseBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogTabBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentContentPlayerBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteEditBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteEditBindingW600dpImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteEditCompleteBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteInputBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteInputBindingW600dpImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteInputCompleteBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentEpisodeDetailBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentMainBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentMylistBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentMylistPageBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentNotificationBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentOtherBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentProgramBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentSearchBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentSplashBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentVideoPlayerBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FragmentWebViewBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FrameEnqueteCompleteBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FrameEnqueteEditBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FrameEnqueteInputBindingImpl;
import jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogCalenderPagerTabTitleOffBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogCalenderPagerTabTitleOnBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageEpisodeBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageFeatureBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageMastheadBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageProgramBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPagerTabTitleOffBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPagerTabTitleOnBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogSlideBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogSlideLiveBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogTopMastheadBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemCatalogUserHistoryBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailCommonHuluBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailPagerTabTitleOffBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailPagerTabTitleOnBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailTabRecycleViewBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailTitleRecommendBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailTitleSeriesBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailTopEpisodeBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailTopEpisodeInfoBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailTopProgramBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemDetailTopProgramInfoBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemGridRankingEpisodeBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemGridRankingProgramBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemInformationNewsBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemOtherImageButtonBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemOtherListBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemPlaybackSettingListBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemProgramBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemProgramButtonBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemProgramInfoBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemSearchBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemSlideRankingEpisodeBindingImpl;
import jp.co.syvovio.movieplayer.databinding.ItemSlideRankingProgramBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutCustomToolbar2BindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutCustomToolbarBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutEntranceAdBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutProgressBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutToolbarBadgeInformationBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutToolbarBindingImpl;
import jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBindingImpl;
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopLiveBindingImpl;
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopMastheadBindingImpl;
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopNormalBindingImpl;
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopRankingBindingImpl;
import jp.co.syvovio.movieplayer.databinding.TabCatalogPagerBindingImpl;
import jp.co.syvovio.movieplayer.databinding.TabEpisodeDetailBindingImpl;

/**
 * Holds no instance state; every field is static and final, so one instance or many behave the
 * same, and each lookup only reads tables that class initialization has already filled.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for an id it does not
   * hold; getDataBinder treats 0 as "not one of these layouts", so a constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CATALOGBANNERLIST = 2;

  private static final int LAYOUT_CONTENTPLAYERPLAYBACKRESUME = 3;

  private static final int LAYOUT_DIALOGCONTINUOUSPLAYBACK = 4;

  private static final int LAYOUT_DIALOGPLAYBACKRESUME = 5;

  /**
   * The indexes carry no meaning beyond being distinct and positive, and the constants are
   * private, so renumbering changes nothing as long as a constant, its put call and its switch
   * case change together.
   */
  private static final int LAYOUT_FRAGMENTCATALOGMAIN = 6;

  private static final int LAYOUT_FRAGMENTCATALOGPAGE = 7;

  private static final int LAYOUT_FRAGMENTCATALOGPAGER = 8;

  private static final int LAYOUT_FRAGMENTCATALOGSHOWCASE = 9;

  private static final int LAYOUT_FRAGMENTCATALOGTAB = 10;

  private static final int LAYOUT_FRAGMENTCONTENTPLAYER = 11;

  /**
   * Index 12 covers two layout files, a default one and a w600dp-qualified one; both share one
   * resource id, so the switch case for 12 tells them apart by the root view's tag alone.
   */
  private static final int LAYOUT_FRAGMENTENQUETEEDIT = 12;

  private static final int LAYOUT_FRAGMENTENQUETEEDITCOMPLETE = 13;

  /**
   * Index 14 follows the same two-folder scheme as index 12.
   */
  private static final int LAYOUT_FRAGMENTENQUETEINPUT = 14;

  private static final int LAYOUT_FRAGMENTENQUETEINPUTCOMPLETE = 15;

  private static final int LAYOUT_FRAGMENTEPISODEDETAIL = 16;

  private static final int LAYOUT_FRAGMENTMAIN = 17;

  private static final int LAYOUT_FRAGMENTMYLIST = 18;

  private static final int LAYOUT_FRAGMENTMYLISTPAGE = 19;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 20;

  private static final int LAYOUT_FRAGMENTOTHER = 21;

  private static final int LAYOUT_FRAGMENTPROGRAM = 22;

  private static final int LAYOUT_FRAGMENTSEARCH = 23;

  private static final int LAYOUT_FRAGMENTSPLASH = 24;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 25;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 26;

  /**
   * The frame_ layouts take indexes 27 to 30; each has a single default-folder tag and a single
   * binding class.
   */
  private static final int LAYOUT_FRAMEENQUETECOMPLETE = 27;

  private static final int LAYOUT_FRAMEENQUETEEDIT = 28;

  private static final int LAYOUT_FRAMEENQUETEINPUT = 29;

  private static final int LAYOUT_FRAMEPLAYBACKSETTINGS = 30;

  /**
   * The pager tab title layouts come in off and on pairs, 31 and 32 for the calender variant and
   * 37 and 38 for the plain one; each of the four is a separate resource with its own tag and
   * binding class.
   */
  private static final int LAYOUT_ITEMCATALOGCALENDERPAGERTABTITLEOFF = 31;

  private static final int LAYOUT_ITEMCATALOGCALENDERPAGERTABTITLEON = 32;

  private static final int LAYOUT_ITEMCATALOGPAGEEPISODE = 33;

  private static final int LAYOUT_ITEMCATALOGPAGEFEATURE = 34;

  private static final int LAYOUT_ITEMCATALOGPAGEMASTHEAD = 35;

  private static final int LAYOUT_ITEMCATALOGPAGEPROGRAM = 36;

  private static final int LAYOUT_ITEMCATALOGPAGERTABTITLEOFF = 37;

  private static final int LAYOUT_ITEMCATALOGPAGERTABTITLEON = 38;

  private static final int LAYOUT_ITEMCATALOGSLIDE = 39;

  private static final int LAYOUT_ITEMCATALOGSLIDELIVE = 40;

  private static final int LAYOUT_ITEMCATALOGTOPMASTHEAD = 41;

  private static final int LAYOUT_ITEMCATALOGUSERHISTORY = 42;

  private static final int LAYOUT_ITEMDETAILCOMMONHULU = 43;

  private static final int LAYOUT_ITEMDETAILCOMMONSNS = 44;

  private static final int LAYOUT_ITEMDETAILPAGERTABTITLEOFF = 45;

  private static final int LAYOUT_ITEMDETAILPAGERTABTITLEON = 46;

  private static final int LAYOUT_ITEMDETAILTABRECYCLEVIEW = 47;

  private static final int LAYOUT_ITEMDETAILTITLERECOMMEND = 48;

  private static final int LAYOUT_ITEMDETAILTITLESERIES = 49;

  private static final int LAYOUT_ITEMDETAILTOPEPISODE = 50;

  private static final int LAYOUT_ITEMDETAILTOPEPISODEINFO = 51;

  private static final int LAYOUT_ITEMDETAILTOPPROGRAM = 52;

  private static final int LAYOUT_ITEMDETAILTOPPROGRAMINFO = 53;

  private static final int LAYOUT_ITEMGRIDRANKINGEPISODE = 54;

  private static final int LAYOUT_ITEMGRIDRANKINGPROGRAM = 55;

  private static final int LAYOUT_ITEMINFORMATIONNEWS = 56;

  private static final int LAYOUT_ITEMOTHERIMAGEBUTTON = 57;

  private static final int LAYOUT_ITEMOTHERLIST = 58;

  private static final int LAYOUT_ITEMPLAYBACKSETTINGLIST = 59;

  private static final int LAYOUT_ITEMPROGRAM = 60;

  private static final int LAYOUT_ITEMPROGRAMBUTTON = 61;

  private static final int LAYOUT_ITEMPROGRAMINFO = 62;

  private static final int LAYOUT_ITEMSEARCH = 63;

  private static final int LAYOUT_ITEMSLIDERANKINGEPISODE = 64;

  private static final int LAYOUT_ITEMSLIDERANKINGPROGRAM = 65;

  /**
   * The layout_ prefixed files take indexes 66 to 75; 69 and 70 are the only indexes in the whole
   * table whose binding classes are built from an array of root views.
   */
  private static final int LAYOUT_LAYOUTCUSTOMTOOLBAR = 66;

  private static final int LAYOUT_LAYOUTCUSTOMTOOLBAR2 = 67;

  private static final int LAYOUT_LAYOUTENTRANCEAD = 68;

  /**
   * Index 69 is one of only two indexes that the View[] overload of getDataBinder accepts; its
   * binding class takes an array of views in both overloads.
   */
  private static final int LAYOUT_LAYOUTNOCONTENTS = 69;

  /**
   * Index 70 is the other index accepted by the View[] overload, handled exactly like 69.
   */
  private static final int LAYOUT_LAYOUTPROGRESS = 70;

  private static final int LAYOUT_LAYOUTRELOAD = 71;

  private static final int LAYOUT_LAYOUTSHAREMYLISTBUTTON = 72;

  private static final int LAYOUT_LAYOUTTOOLBAR = 73;

  private static final int LAYOUT_LAYOUTTOOLBARBADGEINFORMATION = 74;

  private static final int LAYOUT_LAYOUTTOOLBARNORMAL = 75;

  /**
   * The slide_catalog_top_ layouts take indexes 76 to 79 and, like most entries, accept only the
   * default-folder tag.
   */
  private static final int LAYOUT_SLIDECATALOGTOPLIVE = 76;

  private static final int LAYOUT_SLIDECATALOGTOPMASTHEAD = 77;

  private static final int LAYOUT_SLIDECATALOGTOPNORMAL = 78;

  private static final int LAYOUT_SLIDECATALOGTOPRANKING = 79;

  private static final int LAYOUT_TABCATALOGPAGER = 80;

  /**
   * The highest index, 81, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_TABEPISODEDETAIL = 81;

  /**
   * Maps each R.layout id to its local index, sized for the 81 entries put below. Adding a layout
   * needs a new constant, a put here, a switch case in getDataBinder and a tag key in
   * InnerLayoutIdLookup; a layout id missing from this table makes both getDataBinder overloads
   * return null for it even if a switch case exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Every put pairs one resource id with one distinct index; if two ids shared an index, the tag
    // check inside that single case would reject whichever layout's tag it does not expect and
    // throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.catalog_banner_list, LAYOUT_CATALOGBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.content_player_playback_resume, LAYOUT_CONTENTPLAYERPLAYBACKRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.dialog_continuous_playback, LAYOUT_DIALOGCONTINUOUSPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.dialog_playback_resume, LAYOUT_DIALOGPLAYBACKRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_catalog_main, LAYOUT_FRAGMENTCATALOGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_catalog_page, LAYOUT_FRAGMENTCATALOGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_catalog_pager, LAYOUT_FRAGMENTCATALOGPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_catalog_showcase, LAYOUT_FRAGMENTCATALOGSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_catalog_tab, LAYOUT_FRAGMENTCATALOGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_content_player, LAYOUT_FRAGMENTCONTENTPLAYER);
    // Only one put exists for fragment_enquete_edit although two tags name it; the resource id is
    // the same for both folders, and which binding class to build is decided later from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_enquete_edit, LAYOUT_FRAGMENTENQUETEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_enquete_edit_complete, LAYOUT_FRAGMENTENQUETEEDITCOMPLETE);
    // Likewise a single put serves both folders of fragment_enquete_input.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_enquete_input, LAYOUT_FRAGMENTENQUETEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_enquete_input_complete, LAYOUT_FRAGMENTENQUETEINPUTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_episode_detail, LAYOUT_FRAGMENTEPISODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_mylist, LAYOUT_FRAGMENTMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_mylist_page, LAYOUT_FRAGMENTMYLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.frame_enquete_complete, LAYOUT_FRAMEENQUETECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.frame_enquete_edit, LAYOUT_FRAMEENQUETEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.frame_enquete_input, LAYOUT_FRAMEENQUETEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.frame_playback_settings, LAYOUT_FRAMEPLAYBACKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_calender_pager_tab_title_off, LAYOUT_ITEMCATALOGCALENDERPAGERTABTITLEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_calender_pager_tab_title_on, LAYOUT_ITEMCATALOGCALENDERPAGERTABTITLEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_page_episode, LAYOUT_ITEMCATALOGPAGEEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_page_feature, LAYOUT_ITEMCATALOGPAGEFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_page_masthead, LAYOUT_ITEMCATALOGPAGEMASTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_page_program, LAYOUT_ITEMCATALOGPAGEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_pager_tab_title_off, LAYOUT_ITEMCATALOGPAGERTABTITLEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_pager_tab_title_on, LAYOUT_ITEMCATALOGPAGERTABTITLEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_slide, LAYOUT_ITEMCATALOGSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_slide_live, LAYOUT_ITEMCATALOGSLIDELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_top_masthead, LAYOUT_ITEMCATALOGTOPMASTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_catalog_user_history, LAYOUT_ITEMCATALOGUSERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_common_hulu, LAYOUT_ITEMDETAILCOMMONHULU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_common_sns, LAYOUT_ITEMDETAILCOMMONSNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_pager_tab_title_off, LAYOUT_ITEMDETAILPAGERTABTITLEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_pager_tab_title_on, LAYOUT_ITEMDETAILPAGERTABTITLEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_tab_recycle_view, LAYOUT_ITEMDETAILTABRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_title_recommend, LAYOUT_ITEMDETAILTITLERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_title_series, LAYOUT_ITEMDETAILTITLESERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_top_episode, LAYOUT_ITEMDETAILTOPEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_top_episode_info, LAYOUT_ITEMDETAILTOPEPISODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_top_program, LAYOUT_ITEMDETAILTOPPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_detail_top_program_info, LAYOUT_ITEMDETAILTOPPROGRAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_grid_ranking_episode, LAYOUT_ITEMGRIDRANKINGEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_grid_ranking_program, LAYOUT_ITEMGRIDRANKINGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_information_news, LAYOUT_ITEMINFORMATIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_other_image_button, LAYOUT_ITEMOTHERIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_other_list, LAYOUT_ITEMOTHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_playback_setting_list, LAYOUT_ITEMPLAYBACKSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_program, LAYOUT_ITEMPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_program_button, LAYOUT_ITEMPROGRAMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_program_info, LAYOUT_ITEMPROGRAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_slide_ranking_episode, LAYOUT_ITEMSLIDERANKINGEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.item_slide_ranking_program, LAYOUT_ITEMSLIDERANKINGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_custom_toolbar, LAYOUT_LAYOUTCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_custom_toolbar_2, LAYOUT_LAYOUTCUSTOMTOOLBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_entrance_ad, LAYOUT_LAYOUTENTRANCEAD);
    // layout_no_contents maps to 69 like any other layout; whether one view or an array arrives
    // decides which getDataBinder overload runs, not this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_no_contents, LAYOUT_LAYOUTNOCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_reload, LAYOUT_LAYOUTRELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_share_mylist_button, LAYOUT_LAYOUTSHAREMYLISTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_toolbar_badge_information, LAYOUT_LAYOUTTOOLBARBADGEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.layout_toolbar_normal, LAYOUT_LAYOUTTOOLBARNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_live, LAYOUT_SLIDECATALOGTOPLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_masthead, LAYOUT_SLIDECATALOGTOPMASTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_normal, LAYOUT_SLIDECATALOGTOPNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_ranking, LAYOUT_SLIDECATALOGTOPRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.tab_catalog_pager, LAYOUT_TABCATALOGPAGER);
    // Last of the 81 puts, matching the capacity and the highest index 81.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.syvovio.movieplayer.R.layout.tab_episode_detail, LAYOUT_TABEPISODEDETAIL);
  }

  /**
   * Resolves a binding for a single root view. Returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, telling the caller this mapper has no binding for that id; throws
   * when the id is known but the view's tag is missing or names another layout. Example:
   * R.layout.fragment_main gives index 17, a view tagged "layout/fragment_main_0" yields a
   * FragmentMainBindingImpl, and the same id with tag "layout/fragment_search_0" throws
   * IllegalArgumentException whose message ends with that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0 here rather than an exception, because SparseIntArray.get falls back
    // to 0 for absent keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is the membership check: no local index is 0, so every value that passes is one
    // of the 81 constants and has a case below. When it fails the view is never touched, so even a
    // null view just returns null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known ids, so a null view with a known id fails here with
      // NullPointerException. The tag is typed Object, so a non-String tag can arrive and is
      // handled by the equals checks below.
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this fails with a plain
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag; a caller
      // catching only one of the two types will miss the other.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the string literal on the left, so a non-String tag simply fails
      // the equals test instead of throwing; every case either returns a new binding or throws, so
      // no case falls through into the next.
      switch(localizedLayoutId) {
        // Each expected tag is the resource folder, a slash, the layout name and _0; renaming a
        // layout file means changing both the tag string in its case and the matching key in
        // InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, which shows which
          // layout the view was really inflated from when it is bound with the wrong id.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGBANNERLIST: {
          if ("layout/catalog_banner_list_0".equals(tag)) {
            return new CatalogBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_banner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPLAYERPLAYBACKRESUME: {
          if ("layout/content_player_playback_resume_0".equals(tag)) {
            return new ContentPlayerPlaybackResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_player_playback_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTINUOUSPLAYBACK: {
          if ("layout/dialog_continuous_playback_0".equals(tag)) {
            return new DialogContinuousPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_continuous_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYBACKRESUME: {
          if ("layout/dialog_playback_resume_0".equals(tag)) {
            return new DialogPlaybackResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playback_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGMAIN: {
          if ("layout/fragment_catalog_main_0".equals(tag)) {
            return new FragmentCatalogMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGPAGE: {
          if ("layout/fragment_catalog_page_0".equals(tag)) {
            return new FragmentCatalogPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGPAGER: {
          if ("layout/fragment_catalog_pager_0".equals(tag)) {
            return new FragmentCatalogPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGSHOWCASE: {
          if ("layout/fragment_catalog_showcase_0".equals(tag)) {
            return new FragmentCatalogShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_showcase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGTAB: {
          if ("layout/fragment_catalog_tab_0".equals(tag)) {
            return new FragmentCatalogTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTPLAYER: {
          if ("layout/fragment_content_player_0".equals(tag)) {
            return new FragmentContentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_player is invalid. Received: " + tag);
        }
        // fragment_enquete_edit is the first of two cases accepting two tags, one per resource
        // folder; Android picks the layout-w600dp file when the available width is at least 600dp,
        // and the tag on the inflated root reveals which file was used.
        case  LAYOUT_FRAGMENTENQUETEEDIT: {
          // A root inflated from the layout-w600dp folder gets the W600dp binding class; the two
          // tags differ, so testing this one first cannot shadow the default tag.
          if ("layout-w600dp/fragment_enquete_edit_0".equals(tag)) {
            return new FragmentEnqueteEditBindingW600dpImpl(component, view);
          }
          // The default folder's tag selects the plain binding class; any third tag reaches the
          // throw below.
          if ("layout/fragment_enquete_edit_0".equals(tag)) {
            return new FragmentEnqueteEditBindingImpl(component, view);
          }
          // Reached only when the tag matches neither folder; the message names just the layout,
          // so the echoed tag shows which folder, if any, it came from.
          throw new IllegalArgumentException("The tag for fragment_enquete_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENQUETEEDITCOMPLETE: {
          if ("layout/fragment_enquete_edit_complete_0".equals(tag)) {
            return new FragmentEnqueteEditCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enquete_edit_complete is invalid. Received: " + tag);
        }
        // Same two-folder scheme as index 12 but with the default tag tested first; since both
        // tests use exact string equality, the order has no effect on which class is built.
        case  LAYOUT_FRAGMENTENQUETEINPUT: {
          if ("layout/fragment_enquete_input_0".equals(tag)) {
            return new FragmentEnqueteInputBindingImpl(component, view);
          }
          // Example: tag "layout-w600dp/fragment_enquete_input_0" fails the default test above and
          // matches here, giving FragmentEnqueteInputBindingW600dpImpl.
          if ("layout-w600dp/fragment_enquete_input_0".equals(tag)) {
            return new FragmentEnqueteInputBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enquete_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENQUETEINPUTCOMPLETE: {
          if ("layout/fragment_enquete_input_complete_0".equals(tag)) {
            return new FragmentEnqueteInputCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enquete_input_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODEDETAIL: {
          if ("layout/fragment_episode_detail_0".equals(tag)) {
            return new FragmentEpisodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIST: {
          if ("layout/fragment_mylist_0".equals(tag)) {
            return new FragmentMylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mylist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLISTPAGE: {
          if ("layout/fragment_mylist_page_0".equals(tag)) {
            return new FragmentMylistPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mylist_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHER: {
          if ("layout/fragment_other_0".equals(tag)) {
            return new FragmentOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEENQUETECOMPLETE: {
          if ("layout/frame_enquete_complete_0".equals(tag)) {
            return new FrameEnqueteCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_enquete_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEENQUETEEDIT: {
          if ("layout/frame_enquete_edit_0".equals(tag)) {
            return new FrameEnqueteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_enquete_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEENQUETEINPUT: {
          if ("layout/frame_enquete_input_0".equals(tag)) {
            return new FrameEnqueteInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_enquete_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEPLAYBACKSETTINGS: {
          if ("layout/frame_playback_settings_0".equals(tag)) {
            return new FramePlaybackSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_playback_settings is invalid. Received: " + tag);
        }
        // The calender tab title cases differ from the plain pager ones at 580 onward only in
        // name; each accepts exactly its own tag, so an off view can never be bound as an on view.
        case  LAYOUT_ITEMCATALOGCALENDERPAGERTABTITLEOFF: {
          if ("layout/item_catalog_calender_pager_tab_title_off_0".equals(tag)) {
            return new ItemCatalogCalenderPagerTabTitleOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_calender_pager_tab_title_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGCALENDERPAGERTABTITLEON: {
          if ("layout/item_catalog_calender_pager_tab_title_on_0".equals(tag)) {
            return new ItemCatalogCalenderPagerTabTitleOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_calender_pager_tab_title_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGPAGEEPISODE: {
          if ("layout/item_catalog_page_episode_0".equals(tag)) {
            return new ItemCatalogPageEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_page_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGPAGEFEATURE: {
          if ("layout/item_catalog_page_feature_0".equals(tag)) {
            return new ItemCatalogPageFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_page_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGPAGEMASTHEAD: {
          if ("layout/item_catalog_page_masthead_0".equals(tag)) {
            return new ItemCatalogPageMastheadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_page_masthead is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGPAGEPROGRAM: {
          if ("layout/item_catalog_page_program_0".equals(tag)) {
            return new ItemCatalogPageProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_page_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGPAGERTABTITLEOFF: {
          if ("layout/item_catalog_pager_tab_title_off_0".equals(tag)) {
            return new ItemCatalogPagerTabTitleOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_pager_tab_title_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGPAGERTABTITLEON: {
          if ("layout/item_catalog_pager_tab_title_on_0".equals(tag)) {
            return new ItemCatalogPagerTabTitleOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_pager_tab_title_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGSLIDE: {
          if ("layout/item_catalog_slide_0".equals(tag)) {
            return new ItemCatalogSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGSLIDELIVE: {
          if ("layout/item_catalog_slide_live_0".equals(tag)) {
            return new ItemCatalogSlideLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_slide_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGTOPMASTHEAD: {
          if ("layout/item_catalog_top_masthead_0".equals(tag)) {
            return new ItemCatalogTopMastheadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_top_masthead is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGUSERHISTORY: {
          if ("layout/item_catalog_user_history_0".equals(tag)) {
            return new ItemCatalogUserHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_user_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILCOMMONHULU: {
          if ("layout/item_detail_common_hulu_0".equals(tag)) {
            return new ItemDetailCommonHuluBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_common_hulu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILCOMMONSNS: {
          if ("layout/item_detail_common_sns_0".equals(tag)) {
            return new ItemDetailCommonSnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_common_sns is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILPAGERTABTITLEOFF: {
          if ("layout/item_detail_pager_tab_title_off_0".equals(tag)) {
            return new ItemDetailPagerTabTitleOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_pager_tab_title_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILPAGERTABTITLEON: {
          if ("layout/item_detail_pager_tab_title_on_0".equals(tag)) {
            return new ItemDetailPagerTabTitleOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_pager_tab_title_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTABRECYCLEVIEW: {
          if ("layout/item_detail_tab_recycle_view_0".equals(tag)) {
            return new ItemDetailTabRecycleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_tab_recycle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTITLERECOMMEND: {
          if ("layout/item_detail_title_recommend_0".equals(tag)) {
            return new ItemDetailTitleRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_title_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTITLESERIES: {
          if ("layout/item_detail_title_series_0".equals(tag)) {
            return new ItemDetailTitleSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_title_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTOPEPISODE: {
          if ("layout/item_detail_top_episode_0".equals(tag)) {
            return new ItemDetailTopEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_top_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTOPEPISODEINFO: {
          if ("layout/item_detail_top_episode_info_0".equals(tag)) {
            return new ItemDetailTopEpisodeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_top_episode_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTOPPROGRAM: {
          if ("layout/item_detail_top_program_0".equals(tag)) {
            return new ItemDetailTopProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_top_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTOPPROGRAMINFO: {
          if ("layout/item_detail_top_program_info_0".equals(tag)) {
            return new ItemDetailTopProgramInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_top_program_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDRANKINGEPISODE: {
          if ("layout/item_grid_ranking_episode_0".equals(tag)) {
            return new ItemGridRankingEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_ranking_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDRANKINGPROGRAM: {
          if ("layout/item_grid_ranking_program_0".equals(tag)) {
            return new ItemGridRankingProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_ranking_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORMATIONNEWS: {
          if ("layout/item_information_news_0".equals(tag)) {
            return new ItemInformationNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERIMAGEBUTTON: {
          if ("layout/item_other_image_button_0".equals(tag)) {
            return new ItemOtherImageButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_image_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERLIST: {
          if ("layout/item_other_list_0".equals(tag)) {
            return new ItemOtherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYBACKSETTINGLIST: {
          if ("layout/item_playback_setting_list_0".equals(tag)) {
            return new ItemPlaybackSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playback_setting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAM: {
          if ("layout/item_program_0".equals(tag)) {
            return new ItemProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMBUTTON: {
          if ("layout/item_program_button_0".equals(tag)) {
            return new ItemProgramButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMINFO: {
          if ("layout/item_program_info_0".equals(tag)) {
            return new ItemProgramInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDERANKINGEPISODE: {
          if ("layout/item_slide_ranking_episode_0".equals(tag)) {
            return new ItemSlideRankingEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_ranking_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDERANKINGPROGRAM: {
          if ("layout/item_slide_ranking_program_0".equals(tag)) {
            return new ItemSlideRankingProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_ranking_program is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMTOOLBAR: {
          if ("layout/layout_custom_toolbar_0".equals(tag)) {
            return new LayoutCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_toolbar is invalid. Received: " + tag);
        }
        // The _2 of the file name stays in the tag before the trailing _0, giving
        // "layout/layout_custom_toolbar_2_0"; it is a separate layout from layout_custom_toolbar,
        // not a second folder of it.
        case  LAYOUT_LAYOUTCUSTOMTOOLBAR2: {
          if ("layout/layout_custom_toolbar_2_0".equals(tag)) {
            return new LayoutCustomToolbar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_toolbar_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENTRANCEAD: {
          if ("layout/layout_entrance_ad_0".equals(tag)) {
            return new LayoutEntranceAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_entrance_ad is invalid. Received: " + tag);
        }
        // layout_no_contents is built from a one-element array wrapping the view, since its
        // binding class takes root views as an array; the View[] overload below reaches the same
        // class with the caller's full array.
        case  LAYOUT_LAYOUTNOCONTENTS: {
          if ("layout/layout_no_contents_0".equals(tag)) {
            // The array built here always has exactly one element, the view passed in.
            return new LayoutNoContentsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_no_contents is invalid. Received: " + tag);
        }
        // layout_progress is handled the same way as layout_no_contents: single view wrapped in an
        // array.
        case  LAYOUT_LAYOUTPROGRESS: {
          if ("layout/layout_progress_0".equals(tag)) {
            return new LayoutProgressBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
        }
        // layout_reload, unlike the two layouts before it, takes the single view directly; only
        // indexes 69 and 70 use the array form.
        case  LAYOUT_LAYOUTRELOAD: {
          if ("layout/layout_reload_0".equals(tag)) {
            return new LayoutReloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reload is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREMYLISTBUTTON: {
          if ("layout/layout_share_mylist_button_0".equals(tag)) {
            return new LayoutShareMylistButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_mylist_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARBADGEINFORMATION: {
          if ("layout/layout_toolbar_badge_information_0".equals(tag)) {
            return new LayoutToolbarBadgeInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_badge_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARNORMAL: {
          if ("layout/layout_toolbar_normal_0".equals(tag)) {
            return new LayoutToolbarNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDECATALOGTOPLIVE: {
          if ("layout/slide_catalog_top_live_0".equals(tag)) {
            return new SlideCatalogTopLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_catalog_top_live is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDECATALOGTOPMASTHEAD: {
          if ("layout/slide_catalog_top_masthead_0".equals(tag)) {
            return new SlideCatalogTopMastheadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_catalog_top_masthead is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDECATALOGTOPNORMAL: {
          if ("layout/slide_catalog_top_normal_0".equals(tag)) {
            return new SlideCatalogTopNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_catalog_top_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDECATALOGTOPRANKING: {
          if ("layout/slide_catalog_top_ranking_0".equals(tag)) {
            return new SlideCatalogTopRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_catalog_top_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_TABCATALOGPAGER: {
          if ("layout/tab_catalog_pager_0".equals(tag)) {
            return new TabCatalogPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_catalog_pager is invalid. Received: " + tag);
        }
        // A layout given a constant and a put but no case here would pass the > 0 test, leave the
        // switch unmatched and reach the final return null, so a new layout needs its case added
        // too.
        case  LAYOUT_TABEPISODEDETAIL: {
          if ("layout/tab_episode_detail_0".equals(tag)) {
            return new TabEpisodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_episode_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above returns or throws; null here means this mapper does not know the layout.
    return null;
  }

  /**
   * Resolves a binding for a layout bound from several root views. Only layout_no_contents and
   * layout_progress are handled; every other id, known or not, returns null. The tag is taken from
   * the first view alone, so the remaining views pass through to the binding unchecked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-index step as the single-view overload, with 0 meaning the id is not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] carries the tag that is checked; if views[0] is null and the id is known,
      // getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      // A known id with an untagged first view throws here, even for the 79 indexes the switch
      // below does not list.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only two cases exist; a known index such as 17 for fragment_main matches neither, leaves
      // the switch and returns null, so binding fragment_main through this overload yields no
      // binding rather than an error.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTNOCONTENTS: {
          if ("layout/layout_no_contents_0".equals(tag)) {
            // The caller's array is passed as is, so the binding receives every root view, not
            // just the first one whose tag was checked.
            return new LayoutNoContentsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_no_contents is invalid. Received: " + tag);
        }
        // layout_progress follows the same rule as layout_no_contents: tag from the first view,
        // whole array handed on.
        case  LAYOUT_LAYOUTPROGRESS: {
          if ("layout/layout_progress_0".equals(tag)) {
            return new LayoutProgressBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from the table and for known ids other than indexes 69 and 70,
    // provided the first view had a tag.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id; returns 0 for a null or unrecognized tag, the
   * same 0-means-unknown convention as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also skips the read of InnerLayoutIdLookup.sKeys, so a null tag does
    // not trigger initialization of that nested class.
    if (tag == null) {
      return 0;
    }
    // The first read here initializes InnerLayoutIdLookup and fills all 83 entries. Example: both
    // "layout/fragment_enquete_edit_0" and "layout-w600dp/fragment_enquete_edit_0" return
    // R.layout.fragment_enquete_edit.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test comes first; an
    // unlisted tag such as "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an integer id to a name from InnerBrLookup, for example 16 to "viewModel" and 0 to
   * "_all"; ids outside 0 to 17 return null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup; a negative or too-large id yields null, which is
    // returned unchanged rather than replaced with a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers to consult after this one; here a single mapper from the androidx
   * baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added; a fresh list and a fresh mapper are created on
    // every call, so a caller may modify the returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString; as a nested static class it is initialized
   * only when sKeys is first read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 18 fits ids 0 through 17, all of which are filled below with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is "_all"; the named entries follow from 1 upward in alphabetical order of their
      // names.
      sKeys.put(0, "_all");
      sKeys.put(1, "arrowDrawable");
      sKeys.put(2, "hint");
      sKeys.put(3, "isDarkMode");
      sKeys.put(4, "isFavorite");
      sKeys.put(5, "isTitleLogoVisible");
      sKeys.put(6, "isTitleTextVisible");
      sKeys.put(7, "isVisibleBack");
      sKeys.put(8, "isVisibleLogoImage");
      // These names live in a table separate from the layout indexes; id 9 here has no link to
      // layout index 69 for layout_no_contents, nor id 11 to index 70 for layout_progress.
      sKeys.put(9, "noContents");
      sKeys.put(10, "owner");
      sKeys.put(11, "progress");
      sKeys.put(12, "resourceId");
      sKeys.put(13, "selectItemTitle");
      sKeys.put(14, "sharedViewModel");
      sKeys.put(15, "title");
      sKeys.put(16, "viewModel");
      // Last id is 17; any id of 18 or more passed to convertBrIdToString returns null.
      sKeys.put(17, "widthResId");
    }
  }

  /**
   * Holds the tag-to-layout-id table for getLayoutId; like InnerBrLookup it is initialized on
   * first use, so getDataBinder calls never fill it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 83 entries: the 81 layouts plus one extra tag each for the w600dp files of
     * fragment_enquete_edit and fragment_enquete_input. The number is the initial capacity passed
     * to HashMap, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Keys are the same tag strings that getDataBinder compares, so a tag renamed in one place
      // and not the other makes getLayoutId return 0 for a tag that getDataBinder accepts, or the
      // reverse.
      sKeys.put("layout/activity_main_0", jp.co.syvovio.movieplayer.R.layout.activity_main);
      sKeys.put("layout/catalog_banner_list_0", jp.co.syvovio.movieplayer.R.layout.catalog_banner_list);
      sKeys.put("layout/content_player_playback_resume_0", jp.co.syvovio.movieplayer.R.layout.content_player_playback_resume);
      sKeys.put("layout/dialog_continuous_playback_0", jp.co.syvovio.movieplayer.R.layout.dialog_continuous_playback);
      sKeys.put("layout/dialog_playback_resume_0", jp.co.syvovio.movieplayer.R.layout.dialog_playback_resume);
      sKeys.put("layout/fragment_catalog_main_0", jp.co.syvovio.movieplayer.R.layout.fragment_catalog_main);
      sKeys.put("layout/fragment_catalog_page_0", jp.co.syvovio.movieplayer.R.layout.fragment_catalog_page);
      sKeys.put("layout/fragment_catalog_pager_0", jp.co.syvovio.movieplayer.R.layout.fragment_catalog_pager);
      sKeys.put("layout/fragment_catalog_showcase_0", jp.co.syvovio.movieplayer.R.layout.fragment_catalog_showcase);
      sKeys.put("layout/fragment_catalog_tab_0", jp.co.syvovio.movieplayer.R.layout.fragment_catalog_tab);
      sKeys.put("layout/fragment_content_player_0", jp.co.syvovio.movieplayer.R.layout.fragment_content_player);
      // Two keys share one value: the folder prefix differs but the resource id is the same, so
      // getLayoutId cannot report which folder a view came from; only getDataBinder's tag check
      // makes that distinction.
      sKeys.put("layout-w600dp/fragment_enquete_edit_0", jp.co.syvovio.movieplayer.R.layout.fragment_enquete_edit);
      sKeys.put("layout/fragment_enquete_edit_0", jp.co.syvovio.movieplayer.R.layout.fragment_enquete_edit);
      sKeys.put("layout/fragment_enquete_edit_complete_0", jp.co.syvovio.movieplayer.R.layout.fragment_enquete_edit_complete);
      sKeys.put("layout/fragment_enquete_input_0", jp.co.syvovio.movieplayer.R.layout.fragment_enquete_input);
      // Same pairing for fragment_enquete_input, with the w600dp key placed after the default one;
      // HashMap lookups do not depend on insertion order.
      sKeys.put("layout-w600dp/fragment_enquete_input_0", jp.co.syvovio.movieplayer.R.layout.fragment_enquete_input);
      sKeys.put("layout/fragment_enquete_input_complete_0", jp.co.syvovio.movieplayer.R.layout.fragment_enquete_input_complete);
      sKeys.put("layout/fragment_episode_detail_0", jp.co.syvovio.movieplayer.R.layout.fragment_episode_detail);
      sKeys.put("layout/fragment_main_0", jp.co.syvovio.movieplayer.R.layout.fragment_main);
      sKeys.put("layout/fragment_mylist_0", jp.co.syvovio.movieplayer.R.layout.fragment_mylist);
      sKeys.put("layout/fragment_mylist_page_0", jp.co.syvovio.movieplayer.R.layout.fragment_mylist_page);
      sKeys.put("layout/fragment_notification_0", jp.co.syvovio.movieplayer.R.layout.fragment_notification);
      sKeys.put("layout/fragment_other_0", jp.co.syvovio.movieplayer.R.layout.fragment_other);
      sKeys.put("layout/fragment_program_0", jp.co.syvovio.movieplayer.R.layout.fragment_program);
      sKeys.put("layout/fragment_search_0", jp.co.syvovio.movieplayer.R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", jp.co.syvovio.movieplayer.R.layout.fragment_splash);
      sKeys.put("layout/fragment_video_player_0", jp.co.syvovio.movieplayer.R.layout.fragment_video_player);
      sKeys.put("layout/fragment_web_view_0", jp.co.syvovio.movieplayer.R.layout.fragment_web_view);
      sKeys.put("layout/frame_enquete_complete_0", jp.co.syvovio.movieplayer.R.layout.frame_enquete_complete);
      sKeys.put("layout/frame_enquete_edit_0", jp.co.syvovio.movieplayer.R.layout.frame_enquete_edit);
      sKeys.put("layout/frame_enquete_input_0", jp.co.syvovio.movieplayer.R.layout.frame_enquete_input);
      sKeys.put("layout/frame_playback_settings_0", jp.co.syvovio.movieplayer.R.layout.frame_playback_settings);
      sKeys.put("layout/item_catalog_calender_pager_tab_title_off_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_calender_pager_tab_title_off);
      sKeys.put("layout/item_catalog_calender_pager_tab_title_on_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_calender_pager_tab_title_on);
      sKeys.put("layout/item_catalog_page_episode_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_page_episode);
      sKeys.put("layout/item_catalog_page_feature_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_page_feature);
      sKeys.put("layout/item_catalog_page_masthead_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_page_masthead);
      sKeys.put("layout/item_catalog_page_program_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_page_program);
      sKeys.put("layout/item_catalog_pager_tab_title_off_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_pager_tab_title_off);
      sKeys.put("layout/item_catalog_pager_tab_title_on_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_pager_tab_title_on);
      sKeys.put("layout/item_catalog_slide_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_slide);
      sKeys.put("layout/item_catalog_slide_live_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_slide_live);
      sKeys.put("layout/item_catalog_top_masthead_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_top_masthead);
      sKeys.put("layout/item_catalog_user_history_0", jp.co.syvovio.movieplayer.R.layout.item_catalog_user_history);
      sKeys.put("layout/item_detail_common_hulu_0", jp.co.syvovio.movieplayer.R.layout.item_detail_common_hulu);
      sKeys.put("layout/item_detail_common_sns_0", jp.co.syvovio.movieplayer.R.layout.item_detail_common_sns);
      sKeys.put("layout/item_detail_pager_tab_title_off_0", jp.co.syvovio.movieplayer.R.layout.item_detail_pager_tab_title_off);
      sKeys.put("layout/item_detail_pager_tab_title_on_0", jp.co.syvovio.movieplayer.R.layout.item_detail_pager_tab_title_on);
      sKeys.put("layout/item_detail_tab_recycle_view_0", jp.co.syvovio.movieplayer.R.layout.item_detail_tab_recycle_view);
      sKeys.put("layout/item_detail_title_recommend_0", jp.co.syvovio.movieplayer.R.layout.item_detail_title_recommend);
      sKeys.put("layout/item_detail_title_series_0", jp.co.syvovio.movieplayer.R.layout.item_detail_title_series);
      sKeys.put("layout/item_detail_top_episode_0", jp.co.syvovio.movieplayer.R.layout.item_detail_top_episode);
      sKeys.put("layout/item_detail_top_episode_info_0", jp.co.syvovio.movieplayer.R.layout.item_detail_top_episode_info);
      sKeys.put("layout/item_detail_top_program_0", jp.co.syvovio.movieplayer.R.layout.item_detail_top_program);
      sKeys.put("layout/item_detail_top_program_info_0", jp.co.syvovio.movieplayer.R.layout.item_detail_top_program_info);
      sKeys.put("layout/item_grid_ranking_episode_0", jp.co.syvovio.movieplayer.R.layout.item_grid_ranking_episode);
      sKeys.put("layout/item_grid_ranking_program_0", jp.co.syvovio.movieplayer.R.layout.item_grid_ranking_program);
      sKeys.put("layout/item_information_news_0", jp.co.syvovio.movieplayer.R.layout.item_information_news);
      sKeys.put("layout/item_other_image_button_0", jp.co.syvovio.movieplayer.R.layout.item_other_image_button);
      sKeys.put("layout/item_other_list_0", jp.co.syvovio.movieplayer.R.layout.item_other_list);
      sKeys.put("layout/item_playback_setting_list_0", jp.co.syvovio.movieplayer.R.layout.item_playback_setting_list);
      sKeys.put("layout/item_program_0", jp.co.syvovio.movieplayer.R.layout.item_program);
      sKeys.put("layout/item_program_button_0", jp.co.syvovio.movieplayer.R.layout.item_program_button);
      sKeys.put("layout/item_program_info_0", jp.co.syvovio.movieplayer.R.layout.item_program_info);
      sKeys.put("layout/item_search_0", jp.co.syvovio.movieplayer.R.layout.item_search);
      sKeys.put("layout/item_slide_ranking_episode_0", jp.co.syvovio.movieplayer.R.layout.item_slide_ranking_episode);
      sKeys.put("layout/item_slide_ranking_program_0", jp.co.syvovio.movieplayer.R.layout.item_slide_ranking_program);
      sKeys.put("layout/layout_custom_toolbar_0", jp.co.syvovio.movieplayer.R.layout.layout_custom_toolbar);
      sKeys.put("layout/layout_custom_toolbar_2_0", jp.co.syvovio.movieplayer.R.layout.layout_custom_toolbar_2);
      sKeys.put("layout/layout_entrance_ad_0", jp.co.syvovio.movieplayer.R.layout.layout_entrance_ad);
      // layout_no_contents and layout_progress need no extra entry for their array form; the tag
      // maps to the same id whichever getDataBinder overload later builds the binding.
      sKeys.put("layout/layout_no_contents_0", jp.co.syvovio.movieplayer.R.layout.layout_no_contents);
      sKeys.put("layout/layout_progress_0", jp.co.syvovio.movieplayer.R.layout.layout_progress);
      sKeys.put("layout/layout_reload_0", jp.co.syvovio.movieplayer.R.layout.layout_reload);
      sKeys.put("layout/layout_share_mylist_button_0", jp.co.syvovio.movieplayer.R.layout.layout_share_mylist_button);
      sKeys.put("layout/layout_toolbar_0", jp.co.syvovio.movieplayer.R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_badge_information_0", jp.co.syvovio.movieplayer.R.layout.layout_toolbar_badge_information);
      sKeys.put("layout/layout_toolbar_normal_0", jp.co.syvovio.movieplayer.R.layout.layout_toolbar_normal);
      sKeys.put("layout/slide_catalog_top_live_0", jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_live);
      sKeys.put("layout/slide_catalog_top_masthead_0", jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_masthead);
      sKeys.put("layout/slide_catalog_top_normal_0", jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_normal);
      sKeys.put("layout/slide_catalog_top_ranking_0", jp.co.syvovio.movieplayer.R.layout.slide_catalog_top_ranking);
      sKeys.put("layout/tab_catalog_pager_0", jp.co.syvovio.movieplayer.R.layout.tab_catalog_pager);
      // Final of the 83 entries; a layout added to the tables above also needs its tag key here or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/tab_episode_detail_0", jp.co.syvovio.movieplayer.R.layout.tab_episode_detail);
    }
  }
}
