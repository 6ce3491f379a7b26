package com.dalsatix;

public final class R {
    public final static class string {
        public static int library_com_mapbox_plugin__maps_gestures_libraryWebsite = 0x7f120d2c;

        public static int library_com_mapbox_plugin__maps_gestures_licenseId = 0x7f120d2d;

        public static int library_com_mapbox_plugin__maps_gestures_licenseIds = 0x7f120d2e;

        public static int library_com_mapbox_plugin__maps_gestures_owner = 0x7f120d2f;

        public static int library_com_mapbox_plugin__maps_gestures_repositoryLink = 0x7f120d30;

        public static int library_com_mapbox_plugin__maps_lifecycle_author = 0x7f120d31;

        public static int library_com_mapbox_plugin__maps_lifecycle_isOpenSource = 0x7f120d32;

        public static int library_com_mapbox_plugin__maps_lifecycle_libraryArtifactId = 0x7f120d33;

        public static int library_com_mapbox_plugin__maps_lifecycle_libraryDescription = 0x7f120d34;

        public static int library_com_mapbox_plugin__maps_lifecycle_libraryName = 0x7f120d35;

        public static int library_com_mapbox_plugin__maps_lifecycle_libraryVersion = 0x7f120d36;

        public static int library_com_mapbox_plugin__maps_lifecycle_libraryWebsite = 0x7f120d37;

        public static int library_com_mapbox_plugin__maps_lifecycle_licenseId = 0x7f120d38;

        public static int library_com_mapbox_plugin__maps_lifecycle_licenseIds = 0x7f120d39;

        public static int library_com_mapbox_plugin__maps_lifecycle_owner = 0x7f120d3a;

        public static int library_com_mapbox_plugin__maps_lifecycle_repositoryLink = 0x7f120d3b;

        public static int library_com_mapbox_plugin__maps_locationcomponent_author = 0x7f120d3c;

        public static int library_com_mapbox_plugin__maps_locationcomponent_isOpenSource = 0x7f120d3d;

        public static int library_com_mapbox_plugin__maps_locationcomponent_libraryArtifactId = 0x7f120d3e;

        public static int library_com_mapbox_plugin__maps_locationcomponent_libraryDescription = 0x7f120d3f;

        public static int library_com_mapbox_plugin__maps_locationcomponent_libraryName = 0x7f120d40;

        public static int library_com_mapbox_plugin__maps_locationcomponent_libraryVersion = 0x7f120d41;

        public static int library_com_mapbox_plugin__maps_locationcomponent_libraryWebsite = 0x7f120d42;

        public static int library_com_mapbox_plugin__maps_locationcomponent_licenseId = 0x7f120d43;

        public static int library_com_mapbox_plugin__maps_locationcomponent_licenseIds = 0x7f120d44;

        public static int library_com_mapbox_plugin__maps_locationcomponent_owner = 0x7f120d45;

        public static int library_com_mapbox_plugin__maps_locationcomponent_repositoryLink = 0x7f120d46;

        public static int library_com_mapbox_plugin__maps_logo_author = 0x7f120d47;

        public static int library_com_mapbox_plugin__maps_logo_isOpenSource = 0x7f120d48;

        public static int library_com_mapbox_plugin__maps_logo_libraryArtifactId = 0x7f120d49;

        public static int library_com_mapbox_plugin__maps_logo_libraryDescription = 0x7f120d4a;

        public static int library_com_mapbox_plugin__maps_logo_libraryName = 0x7f120d4b;

        public static int library_com_mapbox_plugin__maps_logo_libraryVersion = 0x7f120d4c;

        public static int library_com_mapbox_plugin__maps_logo_libraryWebsite = 0x7f120d4d;

        public static int library_com_mapbox_plugin__maps_logo_licenseId = 0x7f120d4e;

        public static int library_com_mapbox_plugin__maps_logo_licenseIds = 0x7f120d4f;

        public static int library_com_mapbox_plugin__maps_logo_owner = 0x7f120d50;

        public static int library_com_mapbox_plugin__maps_logo_repositoryLink = 0x7f120d51;

        public static int library_com_mapbox_plugin__maps_overlay_author = 0x7f120d52;

        public static int library_com_mapbox_plugin__maps_overlay_isOpenSource = 0x7f120d53;

        public static int library_com_mapbox_plugin__maps_overlay_libraryArtifactId = 0x7f120d54;

        public static int library_com_mapbox_plugin__maps_overlay_libraryDescription = 0x7f120d55;

        public static int library_com_mapbox_plugin__maps_overlay_libraryName = 0x7f120d56;

        public static int library_com_mapbox_plugin__maps_overlay_libraryVersion = 0x7f120d57;

        public static int library_com_mapbox_plugin__maps_overlay_libraryWebsite = 0x7f120d58;

        public static int library_com_mapbox_plugin__maps_overlay_licenseId = 0x7f120d59;

        public static int library_com_mapbox_plugin__maps_overlay_licenseIds = 0x7f120d5a;

        public static int library_com_mapbox_plugin__maps_overlay_owner = 0x7f120d5b;

        public static int library_com_mapbox_plugin__maps_overlay_repositoryLink = 0x7f120d5c;

        public static int library_com_mapbox_plugin__maps_scalebar_author = 0x7f120d5d;

        public static int library_com_mapbox_plugin__maps_scalebar_isOpenSource = 0x7f120d5e;

        public static int library_com_mapbox_plugin__maps_scalebar_libraryArtifactId = 0x7f120d5f;

        public static int library_com_mapbox_plugin__maps_scalebar_libraryDescription = 0x7f120d60;

        public static int library_com_mapbox_plugin__maps_scalebar_libraryName = 0x7f120d61;

        public static int library_com_mapbox_plugin__maps_scalebar_libraryVersion = 0x7f120d62;

        public static int library_com_mapbox_plugin__maps_scalebar_libraryWebsite = 0x7f120d63;

        public static int library_com_mapbox_plugin__maps_scalebar_licenseId = 0x7f120d64;

        public static int library_com_mapbox_plugin__maps_scalebar_licenseIds = 0x7f120d65;

        public static int library_com_mapbox_plugin__maps_scalebar_owner = 0x7f120d66;

        public static int library_com_mapbox_plugin__maps_scalebar_repositoryLink = 0x7f120d67;

        public static int library_com_mapbox_plugin__maps_viewport_author = 0x7f120d68;

        public static int library_com_mapbox_plugin__maps_viewport_isOpenSource = 0x7f120d69;

        public static int library_com_mapbox_plugin__maps_viewport_libraryArtifactId = 0x7f120d6a;

        public static int library_com_mapbox_plugin__maps_viewport_libraryDescription = 0x7f120d6b;

        public static int library_com_mapbox_plugin__maps_viewport_libraryName = 0x7f120d6c;

        public static int library_com_mapbox_plugin__maps_viewport_libraryVersion = 0x7f120d6d;

        public static int library_com_mapbox_plugin__maps_viewport_libraryWebsite = 0x7f120d6e;

        public static int library_com_mapbox_plugin__maps_viewport_licenseId = 0x7f120d6f;

        public static int library_com_mapbox_plugin__maps_viewport_licenseIds = 0x7f120d70;

        public static int library_com_mapbox_plugin__maps_viewport_owner = 0x7f120d71;

        public static int library_com_mapbox_plugin__maps_viewport_repositoryLink = 0x7f120d72;

        public static int library_com_mapzen__on_the_road_author = 0x7f120d73;

        public static int library_com_mapzen__on_the_road_isOpenSource = 0x7f120d74;

        public static int library_com_mapzen__on_the_road_libraryArtifactId = 0x7f120d75;

        public static int library_com_mapzen__on_the_road_libraryDescription = 0x7f120d76;

        public static int library_com_mapzen__on_the_road_libraryName = 0x7f120d77;

        public static int library_com_mapzen__on_the_road_libraryVersion = 0x7f120d78;

        public static int library_com_mapzen__on_the_road_libraryWebsite = 0x7f120d79;

        public static int library_com_mapzen__on_the_road_licenseId = 0x7f120d7a;

        public static int library_com_mapzen__on_the_road_licenseIds = 0x7f120d7b;

        public static int library_com_mapzen__on_the_road_owner = 0x7f120d7c;

        public static int library_com_mapzen__on_the_road_repositoryLink = 0x7f120d7d;

        public static int library_com_mikepenz__aboutlibraries_core_author = 0x7f120d7e;

        public static int library_com_mikepenz__aboutlibraries_core_isOpenSource = 0x7f120d7f;

        public static int library_com_mikepenz__aboutlibraries_core_libraryArtifactId = 0x7f120d80;

        public static int library_com_mikepenz__aboutlibraries_core_libraryDescription = 0x7f120d81;

        public static int library_com_mikepenz__aboutlibraries_core_libraryName = 0x7f120d82;

        public static int library_com_mikepenz__aboutlibraries_core_libraryVersion = 0x7f120d83;

        public static int library_com_mikepenz__aboutlibraries_core_libraryWebsite = 0x7f120d84;

        public static int library_com_mikepenz__aboutlibraries_core_licenseId = 0x7f120d85;

        public static int library_com_mikepenz__aboutlibraries_core_licenseIds = 0x7f120d86;

        public static int library_com_mikepenz__aboutlibraries_core_owner = 0x7f120d87;

        public static int library_com_mikepenz__aboutlibraries_core_repositoryLink = 0x7f120d88;

        public static int library_com_mikepenz__fastadapter_author = 0x7f120d89;

        public static int library_com_mikepenz__fastadapter_isOpenSource = 0x7f120d8a;

        public static int library_com_mikepenz__fastadapter_libraryArtifactId = 0x7f120d8b;

        public static int library_com_mikepenz__fastadapter_libraryDescription = 0x7f120d8c;

        public static int library_com_mikepenz__fastadapter_libraryName = 0x7f120d8d;

        public static int library_com_mikepenz__fastadapter_libraryVersion = 0x7f120d8e;

        public static int library_com_mikepenz__fastadapter_libraryWebsite = 0x7f120d8f;

        public static int library_com_mikepenz__fastadapter_licenseId = 0x7f120d90;

        public static int library_com_mikepenz__fastadapter_licenseIds = 0x7f120d91;

        public static int library_com_mikepenz__fastadapter_owner = 0x7f120d92;

        public static int library_com_mikepenz__fastadapter_repositoryLink = 0x7f120d93;

        public static int library_com_networknt__json_schema_validator_author = 0x7f120d94;

        public static int library_com_networknt__json_schema_validator_isOpenSource = 0x7f120d95;

        public static int library_com_networknt__json_schema_validator_libraryArtifactId = 0x7f120d96;

        public static int library_com_networknt__json_schema_validator_libraryDescription = 0x7f120d97;

        public static int library_com_networknt__json_schema_validator_libraryName = 0x7f120d98;

        public static int library_com_networknt__json_schema_validator_libraryVersion = 0x7f120d99;

        public static int library_com_networknt__json_schema_validator_libraryWebsite = 0x7f120d9a;

        public static int library_com_networknt__json_schema_validator_licenseId = 0x7f120d9b;

        public static int library_com_networknt__json_schema_validator_licenseIds = 0x7f120d9c;

        public static int library_com_networknt__json_schema_validator_owner = 0x7f120d9d;

        public static int library_com_networknt__json_schema_validator_repositoryLink = 0x7f120d9e;

        public static int library_com_onesignal__OneSignal_author = 0x7f120d9f;

        public static int library_com_onesignal__OneSignal_isOpenSource = 0x7f120da0;

        public static int library_com_onesignal__OneSignal_libraryArtifactId = 0x7f120da1;

        public static int library_com_onesignal__OneSignal_libraryDescription = 0x7f120da2;

        public static int library_com_onesignal__OneSignal_libraryName = 0x7f120da3;

        public static int library_com_onesignal__OneSignal_libraryVersion = 0x7f120da4;

        public static int library_com_onesignal__OneSignal_libraryWebsite = 0x7f120da5;

        public static int library_com_onesignal__OneSignal_licenseId = 0x7f120da6;

        public static int library_com_onesignal__OneSignal_licenseIds = 0x7f120da7;

        public static int library_com_onesignal__OneSignal_owner = 0x7f120da8;

        public static int library_com_onesignal__OneSignal_repositoryLink = 0x7f120da9;

        public static int library_com_parse_bolts__bolts_tasks_author = 0x7f120daa;

        public static int library_com_parse_bolts__bolts_tasks_isOpenSource = 0x7f120dab;

        public static int library_com_parse_bolts__bolts_tasks_libraryArtifactId = 0x7f120dac;

        public static int library_com_parse_bolts__bolts_tasks_libraryDescription = 0x7f120dad;

        public static int library_com_parse_bolts__bolts_tasks_libraryName = 0x7f120dae;

        public static int library_com_parse_bolts__bolts_tasks_libraryVersion = 0x7f120daf;

        public static int library_com_parse_bolts__bolts_tasks_libraryWebsite = 0x7f120db0;

        public static int library_com_parse_bolts__bolts_tasks_licenseId = 0x7f120db1;

        public static int library_com_parse_bolts__bolts_tasks_licenseIds = 0x7f120db2;

        public static int library_com_parse_bolts__bolts_tasks_owner = 0x7f120db3;

        public static int library_com_parse_bolts__bolts_tasks_repositoryLink = 0x7f120db4;

        public static int library_com_squareup_okhttp3__logging_interceptor_author = 0x7f120db5;

        public static int library_com_squareup_okhttp3__logging_interceptor_isOpenSource = 0x7f120db6;

        public static int library_com_squareup_okhttp3__logging_interceptor_libraryArtifactId = 0x7f120db7;

        public static int library_com_squareup_okhttp3__logging_interceptor_libraryDescription = 0x7f120db8;

        public static int library_com_squareup_okhttp3__logging_interceptor_libraryName = 0x7f120db9;

        public static int library_com_squareup_okhttp3__logging_interceptor_libraryVersion = 0x7f120dba;

        public static int library_com_squareup_okhttp3__logging_interceptor_libraryWebsite = 0x7f120dbb;

        public static int library_com_squareup_okhttp3__logging_interceptor_licenseId = 0x7f120dbc;

        public static int library_com_squareup_okhttp3__logging_interceptor_licenseIds = 0x7f120dbd;

        public static int library_com_squareup_okhttp3__logging_interceptor_owner = 0x7f120dbe;

        public static int library_com_squareup_okhttp3__logging_interceptor_repositoryLink = 0x7f120dbf;

        public static int library_com_squareup_okhttp3__okhttp_author = 0x7f120dc0;

        public static int library_com_squareup_okhttp3__okhttp_isOpenSource = 0x7f120dc1;

        public static int library_com_squareup_okhttp3__okhttp_libraryArtifactId = 0x7f120dc2;

        public static int library_com_squareup_okhttp3__okhttp_libraryDescription = 0x7f120dc3;

        public static int library_com_squareup_okhttp3__okhttp_libraryName = 0x7f120dc4;

        public static int library_com_squareup_okhttp3__okhttp_libraryVersion = 0x7f120dc5;

        public static int library_com_squareup_okhttp3__okhttp_libraryWebsite = 0x7f120dc6;

        public static int library_com_squareup_okhttp3__okhttp_licenseId = 0x7f120dc7;

        public static int library_com_squareup_okhttp3__okhttp_licenseIds = 0x7f120dc8;

        public static int library_com_squareup_okhttp3__okhttp_owner = 0x7f120dc9;

        public static int library_com_squareup_okhttp3__okhttp_repositoryLink = 0x7f120dca;

        public static int library_com_squareup_okio__okio_author = 0x7f120dcb;

        public static int library_com_squareup_okio__okio_isOpenSource = 0x7f120dcc;

        public static int library_com_squareup_okio__okio_jvm_author = 0x7f120dcd;

        public static int library_com_squareup_okio__okio_jvm_isOpenSource = 0x7f120dce;

        public static int library_com_squareup_okio__okio_jvm_libraryArtifactId = 0x7f120dcf;

        public static int library_com_squareup_okio__okio_jvm_libraryDescription = 0x7f120dd0;

        public static int library_com_squareup_okio__okio_jvm_libraryName = 0x7f120dd1;

        public static int library_com_squareup_okio__okio_jvm_libraryVersion = 0x7f120dd2;

        public static int library_com_squareup_okio__okio_jvm_libraryWebsite = 0x7f120dd3;

        public static int library_com_squareup_okio__okio_jvm_licenseId = 0x7f120dd4;

        public static int library_com_squareup_okio__okio_jvm_licenseIds = 0x7f120dd5;

        public static int library_com_squareup_okio__okio_jvm_owner = 0x7f120dd6;

        public static int library_com_squareup_okio__okio_jvm_repositoryLink = 0x7f120dd7;

        public static int library_com_squareup_okio__okio_libraryArtifactId = 0x7f120dd8;

        public static int library_com_squareup_okio__okio_libraryDescription = 0x7f120dd9;

        public static int library_com_squareup_okio__okio_libraryName = 0x7f120dda;

        public static int library_com_squareup_okio__okio_libraryVersion = 0x7f120ddb;

        public static int library_com_squareup_okio__okio_libraryWebsite = 0x7f120ddc;

        public static int library_com_squareup_okio__okio_licenseId = 0x7f120ddd;

        public static int library_com_squareup_okio__okio_licenseIds = 0x7f120dde;

        public static int library_com_squareup_okio__okio_owner = 0x7f120ddf;

        public static int library_com_squareup_okio__okio_repositoryLink = 0x7f120de0;

        public static int library_com_squareup_picasso__picasso_author = 0x7f120de1;

        public static int library_com_squareup_picasso__picasso_isOpenSource = 0x7f120de2;

        public static int library_com_squareup_picasso__picasso_libraryArtifactId = 0x7f120de3;

        public static int library_com_squareup_picasso__picasso_libraryDescription = 0x7f120de4;

        public static int library_com_squareup_picasso__picasso_libraryName = 0x7f120de5;

        public static int library_com_squareup_picasso__picasso_libraryVersion = 0x7f120de6;

        public static int library_com_squareup_picasso__picasso_libraryWebsite = 0x7f120de7;

        public static int library_com_squareup_picasso__picasso_licenseId = 0x7f120de8;

        public static int library_com_squareup_picasso__picasso_licenseIds = 0x7f120de9;

        public static int library_com_squareup_picasso__picasso_owner = 0x7f120dea;

        public static int library_com_squareup_picasso__picasso_repositoryLink = 0x7f120deb;

        public static int library_com_squareup_retrofit2__converter_gson_author = 0x7f120dec;

        public static int library_com_squareup_retrofit2__converter_gson_isOpenSource = 0x7f120ded;

        public static int library_com_squareup_retrofit2__converter_gson_libraryArtifactId = 0x7f120dee;

        public static int library_com_squareup_retrofit2__converter_gson_libraryDescription = 0x7f120def;

        public static int library_com_squareup_retrofit2__converter_gson_libraryName = 0x7f120df0;

        public static int library_com_squareup_retrofit2__converter_gson_libraryVersion = 0x7f120df1;

        public static int library_com_squareup_retrofit2__converter_gson_libraryWebsite = 0x7f120df2;

        public static int library_com_squareup_retrofit2__converter_gson_licenseId = 0x7f120df3;

        public static int library_com_squareup_retrofit2__converter_gson_licenseIds = 0x7f120df4;

        public static int library_com_squareup_retrofit2__converter_gson_owner = 0x7f120df5;

        public static int library_com_squareup_retrofit2__converter_gson_repositoryLink = 0x7f120df6;

        public static int library_com_squareup_retrofit2__converter_scalars_libraryArtifactId = 0x7f120df7;

        public static int library_com_squareup_retrofit2__converter_scalars_libraryDescription = 0x7f120df8;

        public static int library_com_squareup_retrofit2__converter_scalars_libraryName = 0x7f120df9;

        public static int library_com_squareup_retrofit2__converter_scalars_libraryVersion = 0x7f120dfa;

        public static int library_com_squareup_retrofit2__retrofit_author = 0x7f120dfb;

        public static int library_com_squareup_retrofit2__retrofit_authorWebsite = 0x7f120dfc;

        public static int library_com_squareup_retrofit2__retrofit_isOpenSource = 0x7f120dfd;

        public static int library_com_squareup_retrofit2__retrofit_libraryArtifactId = 0x7f120dfe;

        public static int library_com_squareup_retrofit2__retrofit_libraryDescription = 0x7f120dff;

        public static int library_com_squareup_retrofit2__retrofit_libraryName = 0x7f120e00;

        public static int library_com_squareup_retrofit2__retrofit_libraryVersion = 0x7f120e01;

        public static int library_com_squareup_retrofit2__retrofit_libraryWebsite = 0x7f120e02;

        public static int library_com_squareup_retrofit2__retrofit_licenseId = 0x7f120e03;

        public static int library_com_squareup_retrofit2__retrofit_licenseIds = 0x7f120e04;

        public static int library_com_squareup_retrofit2__retrofit_owner = 0x7f120e05;

        public static int library_com_squareup_retrofit2__retrofit_repositoryLink = 0x7f120e06;

        public static int library_com_zendesk__common_ui_author = 0x7f120e07;

        public static int library_com_zendesk__common_ui_authorWebsite = 0x7f120e08;

        public static int library_com_zendesk__common_ui_libraryArtifactId = 0x7f120e09;

        public static int library_com_zendesk__common_ui_libraryDescription = 0x7f120e0a;

        public static int library_com_zendesk__common_ui_libraryName = 0x7f120e0b;

        public static int library_com_zendesk__common_ui_libraryVersion = 0x7f120e0c;

        public static int library_com_zendesk__common_ui_libraryWebsite = 0x7f120e0d;

        public static int library_com_zendesk__common_ui_licenseId = 0x7f120e0e;

        public static int library_com_zendesk__common_ui_licenseIds = 0x7f120e0f;

        public static int library_com_zendesk__common_ui_owner = 0x7f120e10;

        public static int library_com_zendesk__core_author = 0x7f120e11;

        public static int library_com_zendesk__core_authorWebsite = 0x7f120e12;

        public static int library_com_zendesk__core_libraryArtifactId = 0x7f120e13;

        public static int library_com_zendesk__core_libraryDescription = 0x7f120e14;

        public static int library_com_zendesk__core_libraryName = 0x7f120e15;

        public static int library_com_zendesk__core_libraryVersion = 0x7f120e16;

        public static int library_com_zendesk__core_libraryWebsite = 0x7f120e17;

        public static int library_com_zendesk__core_licenseId = 0x7f120e18;

        public static int library_com_zendesk__core_licenseIds = 0x7f120e19;

        public static int library_com_zendesk__core_owner = 0x7f120e1a;

        public static int library_com_zendesk__guide_author = 0x7f120e1b;

        public static int library_com_zendesk__guide_authorWebsite = 0x7f120e1c;

        public static int library_com_zendesk__guide_libraryArtifactId = 0x7f120e1d;

        public static int library_com_zendesk__guide_libraryDescription = 0x7f120e1e;

        public static int library_com_zendesk__guide_libraryName = 0x7f120e1f;

        public static int library_com_zendesk__guide_libraryVersion = 0x7f120e20;

        public static int library_com_zendesk__guide_libraryWebsite = 0x7f120e21;

        public static int library_com_zendesk__guide_licenseId = 0x7f120e22;

        public static int library_com_zendesk__guide_licenseIds = 0x7f120e23;

        public static int library_com_zendesk__guide_owner = 0x7f120e24;

        public static int library_com_zendesk__guide_providers_author = 0x7f120e25;

        public static int library_com_zendesk__guide_providers_authorWebsite = 0x7f120e26;

        public static int library_com_zendesk__guide_providers_libraryArtifactId = 0x7f120e27;

        public static int library_com_zendesk__guide_providers_libraryDescription = 0x7f120e28;

        public static int library_com_zendesk__guide_providers_libraryName = 0x7f120e29;

        public static int library_com_zendesk__guide_providers_libraryVersion = 0x7f120e2a;

        public static int library_com_zendesk__guide_providers_libraryWebsite = 0x7f120e2b;

        public static int library_com_zendesk__guide_providers_licenseId = 0x7f120e2c;

        public static int library_com_zendesk__guide_providers_licenseIds = 0x7f120e2d;

        public static int library_com_zendesk__guide_providers_owner = 0x7f120e2e;

        public static int library_com_zendesk__java_common_author = 0x7f120e2f;

        public static int library_com_zendesk__java_common_authorWebsite = 0x7f120e30;

        public static int library_com_zendesk__java_common_libraryArtifactId = 0x7f120e31;

        public static int library_com_zendesk__java_common_libraryDescription = 0x7f120e32;

        public static int library_com_zendesk__java_common_libraryName = 0x7f120e33;

        public static int library_com_zendesk__java_common_libraryVersion = 0x7f120e34;

        public static int library_com_zendesk__java_common_libraryWebsite = 0x7f120e35;

        public static int library_com_zendesk__java_common_licenseId = 0x7f120e36;

        public static int library_com_zendesk__java_common_licenseIds = 0x7f120e37;
    }

}
