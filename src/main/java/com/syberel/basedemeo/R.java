package com.syberel.basedemeo;

public final class R {

    public static final class attr {
        public static final int visibility_height = 2130904164;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int bule = 2131034152;
        public static final int purple_200 = 2131034686;
        public static final int purple_500 = 2131034687;
        public static final int purple_700 = 2131034688;
        public static final int rea = 2131034690;
        public static final int teal_200 = 2131034703;
        public static final int teal_700 = 2131034704;
        public static final int white = 2131034719;
        public static final int yell = 2131034720;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165288;
        public static final int ic_launcher_foreground = 2131165289;
        public static final int shape_blue = 2131165343;
        public static final int shape_blue3 = 2131165344;
        public static final int shape_blue5 = 2131165345;
        public static final int shape_blue_xian = 2131165346;
        public static final int shape_blue_xian12 = 2131165347;
        public static final int shape_bus1 = 2131165348;
        public static final int shape_bus2 = 2131165349;
        public static final int shape_bus3 = 2131165350;
        public static final int shape_bus4 = 2131165351;
        public static final int shape_bus5 = 2131165352;
        public static final int shape_bus6 = 2131165353;
        public static final int shape_bus7 = 2131165354;
        public static final int shape_bus8 = 2131165355;
        public static final int shape_collection = 2131165356;
        public static final int shape_huise23 = 2131165360;
        public static final int shape_layer1 = 2131165361;
        public static final int shape_layer2 = 2131165362;
        public static final int shape_luse = 2131165363;
        public static final int shape_suggestion1 = 2131165364;
        public static final int shape_suggestion2 = 2131165365;
        public static final int shape_suggestion3 = 2131165366;
        public static final int shape_suggestion4 = 2131165367;
        public static final int shape_suggestion5 = 2131165368;
        public static final int shape_suggestion6 = 2131165369;
        public static final int shape_suggestionbg = 2131165370;
        public static final int shape_weath24 = 2131165371;
        public static final int shape_weath7 = 2131165372;
        public static final int shape_white = 2131165373;
        public static final int shape_white15 = 2131165374;
        public static final int shape_white_lr15 = 2131165376;
        public static final int shape_white_yinying_20 = 2131165377;
        public static final int shape_xian_15 = 2131165378;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activity_main = 2131230790;
        public static final int appCompatImageView = 2131230803;
        public static final int appCompatImageView2 = 2131230804;
        public static final int bus_code = 2131230823;
        public static final int cityTitle = 2131230845;
        public static final int comPassTitle = 2131230852;
        public static final int constraintLayout = 2131230857;
        public static final int edInput = 2131230905;
        public static final int edInputCity = 2131230906;
        public static final int edInputCityName = 2131230907;
        public static final int edInputLocationName = 2131230908;
        public static final int hsView = 2131230947;
        public static final int icIcon = 2131230948;
        public static final int image = 2131230954;
        public static final int itemHomeImage = 2131230968;
        public static final int itemHomeText = 2131230969;
        public static final int itemName = 2131230970;
        public static final int ivAddLocation = 2131230972;
        public static final int ivBack = 2131230973;
        public static final int ivBreak = 2131230975;
        public static final int ivBusEnd = 2131230976;
        public static final int ivBusIcon = 2131230977;
        public static final int ivChoose = 2131230978;
        public static final int ivCityAdd = 2131230979;
        public static final int ivCollection = 2131230980;
        public static final int ivComPass = 2131230981;
        public static final int ivDelete = 2131230982;
        public static final int ivHandoffRoute = 2131230983;
        public static final int ivItem24Type = 2131230984;
        public static final int ivItemCar = 2131230985;
        public static final int ivItemImage = 2131230986;
        public static final int ivLocationBreak = 2131230987;
        public static final int ivLocationImage = 2131230988;
        public static final int ivLogo = 2131230989;
        public static final int ivMoon = 2131230990;
        public static final int ivMore = 2131230991;
        public static final int ivSuggestionImage = 2131230992;
        public static final int ivSun = 2131230993;
        public static final int ivViewFixed = 2131230994;
        public static final int ivWeather = 2131230995;
        public static final int linearLayout = 2131231010;
        public static final int linearLayout2 = 2131231011;
        public static final int linearLayout3 = 2131231012;
        public static final int llAboutTitle = 2131231016;
        public static final int llAddBUsView = 2131231017;
        public static final int llAddCity = 2131231018;
        public static final int llAddView = 2131231019;
        public static final int llAddViewBus = 2131231020;
        public static final int llBanner = 2131231021;
        public static final int llOne = 2131231024;
        public static final int llSearch = 2131231026;
        public static final int llTwo = 2131231027;
        public static final int map = 2131231031;
        public static final int mapNew = 2131231032;
        public static final int mapView = 2131231033;
        public static final int myFeedbackTitle = 2131231091;
        public static final int myScrollerView = 2131231092;
        public static final int myTitle = 2131231093;
        public static final int myTitleLinearLayout = 2131231094;
        public static final int myTitleLinearLayout2 = 2131231095;
        public static final int pbNumber = 2131231131;
        public static final int rvAddressList = 2131231153;
        public static final int rvBusList = 2131231154;
        public static final int rvBusPathsList = 2131231155;
        public static final int rvCityList = 2131231156;
        public static final int rvCollectionList = 2131231157;
        public static final int rvFrequentlyList = 2131231158;
        public static final int rvHistoryList = 2131231159;
        public static final int rvHotCityList = 2131231160;
        public static final int rvHotList = 2131231161;
        public static final int rvInputList = 2131231162;
        public static final int rvLocation = 2131231163;
        public static final int rvNumNameList = 2131231164;
        public static final int rvSuggestionList = 2131231165;
        public static final int rvUserList = 2131231166;
        public static final int rvWeather24List = 2131231167;
        public static final int svQuery = 2131231231;
        public static final int tabLayout = 2131231232;
        public static final int tabName = 2131231234;
        public static final int tvAgreementContent = 2131231297;
        public static final int tvAirPressure = 2131231298;
        public static final int tvAllTime = 2131231299;
        public static final int tvAppName = 2131231300;
        public static final int tvBeiAnCode = 2131231301;
        public static final int tvBgView = 2131231302;
        public static final int tvBreak = 2131231303;
        public static final int tvBusName = 2131231304;
        public static final int tvBusNameStEnd = 2131231305;
        public static final int tvBusStaName = 2131231306;
        public static final int tvBusToast = 2131231307;
        public static final int tvCEBreak = 2131231308;
        public static final int tvCEOk = 2131231309;
        public static final int tvCETitle = 2131231310;
        public static final int tvCity = 2131231311;
        public static final int tvCityName = 2131231312;
        public static final int tvClearAll = 2131231313;
        public static final int tvDayTime = 2131231315;
        public static final int tvDinWei = 2131231317;
        public static final int tvDistance = 2131231318;
        public static final int tvElevation = 2131231319;
        public static final int tvEnd = 2131231320;
        public static final int tvEndLocation = 2131231321;
        public static final int tvExit = 2131231322;
        public static final int tvGoTo = 2131231323;
        public static final int tvGraticule = 2131231324;
        public static final int tvHotCityName = 2131231325;
        public static final int tvHumidity1 = 2131231326;
        public static final int tvHumidity2 = 2131231327;
        public static final int tvItem24TianqiType = 2131231328;
        public static final int tvItem24Time = 2131231329;
        public static final int tvItem24WenDu = 2131231330;
        public static final int tvItemBusName = 2131231331;
        public static final int tvItemBusToast = 2131231332;
        public static final int tvItemLocation = 2131231333;
        public static final int tvItemName = 2131231334;
        public static final int tvItemSuggestion = 2131231335;
        public static final int tvItemSuggestionText = 2131231336;
        public static final int tvItemText = 2131231337;
        public static final int tvLatitude = 2131231338;
        public static final int tvLocation = 2131231339;
        public static final int tvLocationBreak = 2131231340;
        public static final int tvLocationData = 2131231341;
        public static final int tvLongitude = 2131231342;
        public static final int tvMapCode = 2131231343;
        public static final int tvMoney = 2131231344;
        public static final int tvMoonDownTime = 2131231345;
        public static final int tvMoonDownToast = 2131231346;
        public static final int tvMoonUpTime = 2131231347;
        public static final int tvMoonUpToast = 2131231348;
        public static final int tvMore = 2131231349;
        public static final int tvMyMultiDayView = 2131231350;
        public static final int tvName = 2131231351;
        public static final int tvNo = 2131231352;
        public static final int tvNoData = 2131231353;
        public static final int tvNumTime = 2131231354;
        public static final int tvNumber = 2131231355;
        public static final int tvOpenList = 2131231357;
        public static final int tvOpinionContent = 2131231358;
        public static final int tvOpinionPhone = 2131231359;
        public static final int tvPosLocation = 2131231360;
        public static final int tvPostOk = 2131231361;
        public static final int tvPrivateUrl = 2131231363;
        public static final int tvReal = 2131231364;
        public static final int tvRouteCollection = 2131231365;
        public static final int tvSearchOk = 2131231366;
        public static final int tvSee = 2131231367;
        public static final int tvSeeAll = 2131231368;
        public static final int tvServerCode = 2131231369;
        public static final int tvStaName = 2131231370;
        public static final int tvStart = 2131231371;
        public static final int tvStartEnd = 2131231372;
        public static final int tvStartLocation = 2131231373;
        public static final int tvStartOn = 2131231374;
        public static final int tvState = 2131231375;
        public static final int tvStationName = 2131231376;
        public static final int tvStationNum = 2131231377;
        public static final int tvSuName = 2131231378;
        public static final int tvSubLocation = 2131231379;
        public static final int tvSuggestion = 2131231380;
        public static final int tvSunDownTime = 2131231381;
        public static final int tvSunDownToast = 2131231382;
        public static final int tvSunUpTime = 2131231383;
        public static final int tvSunUpToast = 2131231384;
        public static final int tvTabName = 2131231385;
        public static final int tvTemperature = 2131231386;
        public static final int tvTemperature1 = 2131231387;
        public static final int tvTemperature2 = 2131231388;
        public static final int tvTemperatureData = 2131231389;
        public static final int tvTime = 2131231390;
        public static final int tvTipsName = 2131231391;
        public static final int tvTitle = 2131231392;
        public static final int tvToDayQuality = 2131231393;
        public static final int tvToDayTemperature = 2131231394;
        public static final int tvToDayWeather = 2131231395;
        public static final int tvTomorrowQuality = 2131231396;
        public static final int tvTomorrowTemperature = 2131231397;
        public static final int tvTomorrowWeather = 2131231398;
        public static final int tvUserUrl = 2131231399;
        public static final int tvWalk = 2131231400;
        public static final int tvWind1 = 2131231401;
        public static final int tvWind2 = 2131231402;
        public static final int tvYes = 2131231403;
        public static final int view = 2131231419;
        public static final int view1 = 2131231420;
        public static final int view2 = 2131231421;
        public static final int viewBg = 2131231422;
        public static final int viewBg1 = 2131231423;
        public static final int viewPager = 2131231424;
        public static final int viewPager2 = 2131231425;
        public static final int wvAgreement = 2131231439;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131427356;
        public static final int activity_add_city = 2131427357;
        public static final int activity_add_frequently = 2131427358;
        public static final int activity_bus_data = 2131427359;
        public static final int activity_bus_list_map = 2131427360;
        public static final int activity_bus_path = 2131427361;
        public static final int activity_city_list = 2131427362;
        public static final int activity_collection = 2131427363;
        public static final int activity_frequently = 2131427364;
        public static final int activity_location_show = 2131427365;
        public static final int activity_login = 2131427366;
        public static final int activity_main = 2131427367;
        public static final int activity_opinion = 2131427368;
        public static final int activity_search_location = 2131427369;
        public static final int activity_search_map = 2131427370;
        public static final int activity_serach_city = 2131427371;
        public static final int activity_splash = 2131427372;
        public static final int activity_web_view = 2131427373;
        public static final int dialog_agreement = 2131427390;
        public static final int dialog_cancel_exit = 2131427391;
        public static final int fragment_collection = 2131427394;
        public static final int fragment_compass = 2131427395;
        public static final int fragment_location_show = 2131427396;
        public static final int fragment_map = 2131427397;
        public static final int fragment_my = 2131427398;
        public static final int fragment_public_transit = 2131427399;
        public static final int fragment_sun = 2131427400;
        public static final int fragment_weather = 2131427401;
        public static final int fragment_weather24 = 2131427402;
        public static final int fragment_weather7 = 2131427403;
        public static final int item_24weath = 2131427404;
        public static final int item_bus = 2131427405;
        public static final int item_bus1 = 2131427406;
        public static final int item_bus_lins_name = 2131427407;
        public static final int item_bus_name = 2131427408;
        public static final int item_bus_path_end = 2131427409;
        public static final int item_bus_path_show = 2131427410;
        public static final int item_bus_path_walk = 2131427411;
        public static final int item_busdata = 2131427412;
        public static final int item_buspath = 2131427413;
        public static final int item_citylist = 2131427414;
        public static final int item_collectionx = 2131427415;
        public static final int item_frequently = 2131427416;
        public static final int item_frequently1 = 2131427417;
        public static final int item_history = 2131427418;
        public static final int item_hot_city = 2131427419;
        public static final int item_main_tab = 2131427420;
        public static final int item_marker = 2131427421;
        public static final int item_nodata = 2131427422;
        public static final int item_search_title = 2131427423;
        public static final int item_serach_hot_city = 2131427424;
        public static final int item_serach_sort = 2131427425;
        public static final int item_suggestion = 2131427426;
        public static final int item_tips = 2131427427;
        public static final int item_user = 2131427428;
        public static final int tab_collection = 2131427488;
        public static final int tab_location_show = 2131427489;
        public static final int tab_weather = 2131427490;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int home_content_compass_bg = 2131558400;
        public static final int home_icon_decrease = 2131558401;
        public static final int home_icon_delete = 2131558402;
        public static final int home_icon_magnify = 2131558403;
        public static final int home_imag_bg_weather = 2131558404;
        public static final int home_imag_information = 2131558405;
        public static final int home_imag_manifest = 2131558406;
        public static final int home_nav_icon_add = 2131558407;
        public static final int home_nav_icon_down = 2131558408;
        public static final int home_tab_icon_compass = 2131558409;
        public static final int home_tab_icon_compass_status = 2131558410;
        public static final int home_tab_icon_map = 2131558411;
        public static final int home_tab_icon_map_status = 2131558412;
        public static final int home_tab_icon_mine = 2131558413;
        public static final int home_tab_icon_mine_status = 2131558414;
        public static final int home_tab_icon_public_transit = 2131558415;
        public static final int home_tab_icon_public_transit_status = 2131558416;
        public static final int home_tab_icon_weather = 2131558417;
        public static final int home_tab_icon_weather_status = 2131558418;
        public static final int ic_launcher = 2131558419;
        public static final int ic_launcher_round = 2131558420;
        public static final int ic_logo = 2131558421;
        public static final int icon_512 = 2131558422;
        public static final int icon_about_us = 2131558423;
        public static final int icon_add_an_address = 2131558424;
        public static final int icon_add_city = 2131558425;
        public static final int icon_add_commonly_used = 2131558426;
        public static final int icon_car = 2131558427;
        public static final int icon_car_washing = 2131558428;
        public static final int icon_ceck_or_pdates = 2131558429;
        public static final int icon_cloud = 2131558430;
        public static final int icon_cold = 2131558431;
        public static final int icon_collection = 2131558432;
        public static final int icon_collection_status = 2131558433;
        public static final int icon_compass_in = 2131558434;
        public static final int icon_content_compass = 2131558435;
        public static final int icon_delete = 2131558436;
        public static final int icon_dressing_index = 2131558437;
        public static final int icon_end = 2131558438;
        public static final int icon_feedback = 2131558439;
        public static final int icon_firm = 2131558440;
        public static final int icon_fishing_index = 2131558441;
        public static final int icon_fixed_point = 2131558442;
        public static final int icon_graticule = 2131558443;
        public static final int icon_handoff_route = 2131558444;
        public static final int icon_heavy_rain = 2131558445;
        public static final int icon_here_it_goes = 2131558446;
        public static final int icon_hw = 2131558447;
        public static final int icon_information_collection = 2131558448;
        public static final int icon_life_advice = 2131558449;
        public static final int icon_light_rain = 2131558450;
        public static final int icon_map = 2131558451;
        public static final int icon_mine_logo = 2131558452;
        public static final int icon_more = 2131558453;
        public static final int icon_motion = 2131558454;
        public static final int icon_next = 2131558455;
        public static final int icon_node = 2131558456;
        public static final int icon_open = 2131558457;
        public static final int icon_platform = 2131558460;
        public static final int icon_positioning = 2131558461;
        public static final int icon_positioning_city = 2131558462;
        public static final int icon_privacy_pgreement = 2131558463;
        public static final int icon_privacy_policy = 2131558464;
        public static final int icon_ranging = 2131558465;
        public static final int icon_rise = 2131558466;
        public static final int icon_share_the_manifest = 2131558467;
        public static final int icon_subway_1 = 2131558468;
        public static final int icon_subway_2 = 2131558469;
        public static final int icon_subway_3 = 2131558470;
        public static final int icon_switch = 2131558471;
        public static final int icon_towards = 2131558472;
        public static final int icon_ultraviolet = 2131558473;
        public static final int icon_unfold = 2131558474;
        public static final int icon_user_agreement = 2131558475;
        public static final int icon_walk_image = 2131558476;
        public static final int imag_empty_content = 2131558477;
        public static final int imag_feedback = 2131558478;
        public static final int img_icon_img_moonrise_and_moonset = 2131558479;
        public static final int img_icon_img_sunrise_and_sunset = 2131558480;
        public static final int nav_icon_collection = 2131558486;
        public static final int nav_icon_search = 2131558487;
        public static final int planet_earth_background = 2131558488;
        public static final int r0 = 2131558489;
        public static final int r1 = 2131558490;
        public static final int r10 = 2131558491;
        public static final int r11 = 2131558492;
        public static final int r12 = 2131558493;
        public static final int r13 = 2131558494;
        public static final int r14 = 2131558495;
        public static final int r15 = 2131558496;
        public static final int r16 = 2131558497;
        public static final int r17 = 2131558498;
        public static final int r18 = 2131558499;
        public static final int r19 = 2131558500;
        public static final int r2 = 2131558501;
        public static final int r20 = 2131558502;
        public static final int r21 = 2131558503;
        public static final int r22 = 2131558504;
        public static final int r23 = 2131558505;
        public static final int r24 = 2131558506;
        public static final int r25 = 2131558507;
        public static final int r26 = 2131558508;
        public static final int r27 = 2131558509;
        public static final int r28 = 2131558510;
        public static final int r29 = 2131558511;
        public static final int r3 = 2131558512;
        public static final int r30 = 2131558513;
        public static final int r301 = 2131558514;
        public static final int r302 = 2131558515;
        public static final int r31 = 2131558516;
        public static final int r32 = 2131558517;
        public static final int r39 = 2131558518;
        public static final int r4 = 2131558519;
        public static final int r49 = 2131558520;
        public static final int r5 = 2131558521;
        public static final int r53 = 2131558522;
        public static final int r54 = 2131558523;
        public static final int r55 = 2131558524;
        public static final int r56 = 2131558525;
        public static final int r57 = 2131558526;
        public static final int r58 = 2131558527;
        public static final int r6 = 2131558528;
        public static final int r7 = 2131558529;
        public static final int r8 = 2131558530;
        public static final int r9 = 2131558531;
        public static final int r99 = 2131558532;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int PrivateUrl = 2131755015;
        public static final int TencentAppId = 2131755016;
        public static final int TencentSecret = 2131755017;
        public static final int UnMengKey = 2131755018;
        public static final int UserUrl = 2131755019;
        public static final int WxAppId = 2131755023;
        public static final int WxAppSecret = 2131755024;
        public static final int app_name = 2131755061;
        public static final int channel = 2131755066;
        public static final int first_fragment_label = 2131755080;
        public static final int hello_first_fragment = 2131755082;
        public static final int hello_second_fragment = 2131755083;
        public static final int map_version_info = 2131755117;
        public static final int next = 2131755178;
        public static final int previous = 2131755196;
        public static final int public_api_url = 2131755270;
        public static final int second_fragment_label = 2131755204;
        public static final int seeAgreement = 2131755205;
        public static final int title_activity_login = 2131755212;
        public static final int userManifestShareUrl = 2131755264;
        public static final int userManifestUrl = 2131755265;
        public static final int vipUrl = 2131755269;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBarOverlay = 2131820553;
        public static final int PopupOverlay = 2131820870;
        public static final int Theme_BaseDemeo = 2131821059;

        private style() {
        }
    }

    public static final class styleable {
        public static final int MyScrollerView_visibility_height = 0;
        public static final int[] MyScrollerView = {2130904164};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
