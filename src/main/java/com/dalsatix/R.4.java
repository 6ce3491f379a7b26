package com.dalsatix;

public final class R {
    public static final class string {

        public static int library_com_facebook_fresco__fresco_libraryVersion=0x7f12092e;

        public static int library_com_facebook_fresco__fresco_libraryWebsite=0x7f12092f;

        public static int library_com_facebook_fresco__fresco_licenseId=0x7f120930;

        public static int library_com_facebook_fresco__fresco_licenseIds=0x7f120931;

        public static int library_com_facebook_fresco__fresco_owner=0x7f120932;

        public static int library_com_facebook_fresco__fresco_repositoryLink=0x7f120933;

        public static int library_com_facebook_fresco__imagepipeline_author=0x7f120934;

        public static int library_com_facebook_fresco__imagepipeline_base_author=0x7f120935;

        public static int library_com_facebook_fresco__imagepipeline_base_isOpenSource=0x7f120936;

        public static int library_com_facebook_fresco__imagepipeline_base_libraryArtifactId=0x7f120937;

        public static int library_com_facebook_fresco__imagepipeline_base_libraryDescription=0x7f120938;

        public static int library_com_facebook_fresco__imagepipeline_base_libraryName=0x7f120939;

        public static int library_com_facebook_fresco__imagepipeline_base_libraryVersion=0x7f12093a;

        public static int library_com_facebook_fresco__imagepipeline_base_libraryWebsite=0x7f12093b;

        public static int library_com_facebook_fresco__imagepipeline_base_licenseId=0x7f12093c;

        public static int library_com_facebook_fresco__imagepipeline_base_licenseIds=0x7f12093d;

        public static int library_com_facebook_fresco__imagepipeline_base_owner=0x7f12093e;

        public static int library_com_facebook_fresco__imagepipeline_base_repositoryLink=0x7f12093f;

        public static int library_com_facebook_fresco__imagepipeline_isOpenSource=0x7f120940;

        public static int library_com_facebook_fresco__imagepipeline_libraryArtifactId=0x7f120941;

        public static int library_com_facebook_fresco__imagepipeline_libraryDescription=0x7f120942;

        public static int library_com_facebook_fresco__imagepipeline_libraryName=0x7f120943;

        public static int library_com_facebook_fresco__imagepipeline_libraryVersion=0x7f120944;

        public static int library_com_facebook_fresco__imagepipeline_libraryWebsite=0x7f120945;

        public static int library_com_facebook_fresco__imagepipeline_licenseId=0x7f120946;

        public static int library_com_facebook_fresco__imagepipeline_licenseIds=0x7f120947;

        public static int library_com_facebook_fresco__imagepipeline_native_author=0x7f120948;

        public static int library_com_facebook_fresco__imagepipeline_native_isOpenSource=0x7f120949;

        public static int library_com_facebook_fresco__imagepipeline_native_libraryArtifactId=0x7f12094a;

        public static int library_com_facebook_fresco__imagepipeline_native_libraryDescription=0x7f12094b;

        public static int library_com_facebook_fresco__imagepipeline_native_libraryName=0x7f12094c;

        public static int library_com_facebook_fresco__imagepipeline_native_libraryVersion=0x7f12094d;

        public static int library_com_facebook_fresco__imagepipeline_native_libraryWebsite=0x7f12094e;

        public static int library_com_facebook_fresco__imagepipeline_native_licenseId=0x7f12094f;

        public static int library_com_facebook_fresco__imagepipeline_native_licenseIds=0x7f120950;

        public static int library_com_facebook_fresco__imagepipeline_native_owner=0x7f120951;

        public static int library_com_facebook_fresco__imagepipeline_native_repositoryLink=0x7f120952;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_author=0x7f120953;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_isOpenSource=0x7f120954;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryArtifactId=0x7f120955;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryDescription=0x7f120956;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryName=0x7f120957;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryVersion=0x7f120958;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryWebsite=0x7f120959;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_licenseId=0x7f12095a;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_licenseIds=0x7f12095b;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_owner=0x7f12095c;

        public static int library_com_facebook_fresco__imagepipeline_okhttp3_repositoryLink=0x7f12095d;

        public static int library_com_facebook_fresco__imagepipeline_owner=0x7f12095e;

        public static int library_com_facebook_fresco__imagepipeline_repositoryLink=0x7f12095f;

        public static int library_com_facebook_fresco__memory_type_ashmem_author=0x7f120960;

        public static int library_com_facebook_fresco__memory_type_ashmem_isOpenSource=0x7f120961;

        public static int library_com_facebook_fresco__memory_type_ashmem_libraryArtifactId=0x7f120962;

        public static int library_com_facebook_fresco__memory_type_ashmem_libraryDescription=0x7f120963;

        public static int library_com_facebook_fresco__memory_type_ashmem_libraryName=0x7f120964;

        public static int library_com_facebook_fresco__memory_type_ashmem_libraryVersion=0x7f120965;

        public static int library_com_facebook_fresco__memory_type_ashmem_libraryWebsite=0x7f120966;

        public static int library_com_facebook_fresco__memory_type_ashmem_licenseId=0x7f120967;

        public static int library_com_facebook_fresco__memory_type_ashmem_licenseIds=0x7f120968;

        public static int library_com_facebook_fresco__memory_type_ashmem_owner=0x7f120969;

        public static int library_com_facebook_fresco__memory_type_ashmem_repositoryLink=0x7f12096a;

        public static int library_com_facebook_fresco__memory_type_java_author=0x7f12096b;

        public static int library_com_facebook_fresco__memory_type_java_isOpenSource=0x7f12096c;

        public static int library_com_facebook_fresco__memory_type_java_libraryArtifactId=0x7f12096d;

        public static int library_com_facebook_fresco__memory_type_java_libraryDescription=0x7f12096e;

        public static int library_com_facebook_fresco__memory_type_java_libraryName=0x7f12096f;

        public static int library_com_facebook_fresco__memory_type_java_libraryVersion=0x7f120970;

        public static int library_com_facebook_fresco__memory_type_java_libraryWebsite=0x7f120971;

        public static int library_com_facebook_fresco__memory_type_java_licenseId=0x7f120972;

        public static int library_com_facebook_fresco__memory_type_java_licenseIds=0x7f120973;

        public static int library_com_facebook_fresco__memory_type_java_owner=0x7f120974;

        public static int library_com_facebook_fresco__memory_type_java_repositoryLink=0x7f120975;

        public static int library_com_facebook_fresco__memory_type_native_author=0x7f120976;

        public static int library_com_facebook_fresco__memory_type_native_isOpenSource=0x7f120977;

        public static int library_com_facebook_fresco__memory_type_native_libraryArtifactId=0x7f120978;

        public static int library_com_facebook_fresco__memory_type_native_libraryDescription=0x7f120979;

        public static int library_com_facebook_fresco__memory_type_native_libraryName=0x7f12097a;

        public static int library_com_facebook_fresco__memory_type_native_libraryVersion=0x7f12097b;

        public static int library_com_facebook_fresco__memory_type_native_libraryWebsite=0x7f12097c;

        public static int library_com_facebook_fresco__memory_type_native_licenseId=0x7f12097d;

        public static int library_com_facebook_fresco__memory_type_native_licenseIds=0x7f12097e;

        public static int library_com_facebook_fresco__memory_type_native_owner=0x7f12097f;

        public static int library_com_facebook_fresco__memory_type_native_repositoryLink=0x7f120980;

        public static int library_com_facebook_fresco__middleware_author=0x7f120981;

        public static int library_com_facebook_fresco__middleware_isOpenSource=0x7f120982;

        public static int library_com_facebook_fresco__middleware_libraryArtifactId=0x7f120983;

        public static int library_com_facebook_fresco__middleware_libraryDescription=0x7f120984;

        public static int library_com_facebook_fresco__middleware_libraryName=0x7f120985;

        public static int library_com_facebook_fresco__middleware_libraryVersion=0x7f120986;

        public static int library_com_facebook_fresco__middleware_libraryWebsite=0x7f120987;

        public static int library_com_facebook_fresco__middleware_licenseId=0x7f120988;

        public static int library_com_facebook_fresco__middleware_licenseIds=0x7f120989;

        public static int library_com_facebook_fresco__middleware_owner=0x7f12098a;

        public static int library_com_facebook_fresco__middleware_repositoryLink=0x7f12098b;

        public static int library_com_facebook_fresco__nativeimagefilters_author=0x7f12098c;

        public static int library_com_facebook_fresco__nativeimagefilters_isOpenSource=0x7f12098d;

        public static int library_com_facebook_fresco__nativeimagefilters_libraryArtifactId=0x7f12098e;

        public static int library_com_facebook_fresco__nativeimagefilters_libraryDescription=0x7f12098f;

        public static int library_com_facebook_fresco__nativeimagefilters_libraryName=0x7f120990;

        public static int library_com_facebook_fresco__nativeimagefilters_libraryVersion=0x7f120991;

        public static int library_com_facebook_fresco__nativeimagefilters_libraryWebsite=0x7f120992;

        public static int library_com_facebook_fresco__nativeimagefilters_licenseId=0x7f120993;

        public static int library_com_facebook_fresco__nativeimagefilters_licenseIds=0x7f120994;

        public static int library_com_facebook_fresco__nativeimagefilters_owner=0x7f120995;

        public static int library_com_facebook_fresco__nativeimagefilters_repositoryLink=0x7f120996;

        public static int library_com_facebook_fresco__nativeimagetranscoder_author=0x7f120997;

        public static int library_com_facebook_fresco__nativeimagetranscoder_isOpenSource=0x7f120998;

        public static int library_com_facebook_fresco__nativeimagetranscoder_libraryArtifactId=0x7f120999;

        public static int library_com_facebook_fresco__nativeimagetranscoder_libraryDescription=0x7f12099a;

        public static int library_com_facebook_fresco__nativeimagetranscoder_libraryName=0x7f12099b;

        public static int library_com_facebook_fresco__nativeimagetranscoder_libraryVersion=0x7f12099c;

        public static int library_com_facebook_fresco__nativeimagetranscoder_libraryWebsite=0x7f12099d;

        public static int library_com_facebook_fresco__nativeimagetranscoder_licenseId=0x7f12099e;

        public static int library_com_facebook_fresco__nativeimagetranscoder_licenseIds=0x7f12099f;

        public static int library_com_facebook_fresco__nativeimagetranscoder_owner=0x7f1209a0;

        public static int library_com_facebook_fresco__nativeimagetranscoder_repositoryLink=0x7f1209a1;

        public static int library_com_facebook_fresco__ui_common_author=0x7f1209a2;

        public static int library_com_facebook_fresco__ui_common_isOpenSource=0x7f1209a3;

        public static int library_com_facebook_fresco__ui_common_libraryArtifactId=0x7f1209a4;

        public static int library_com_facebook_fresco__ui_common_libraryDescription=0x7f1209a5;

        public static int library_com_facebook_fresco__ui_common_libraryName=0x7f1209a6;

        public static int library_com_facebook_fresco__ui_common_libraryVersion=0x7f1209a7;

        public static int library_com_facebook_fresco__ui_common_libraryWebsite=0x7f1209a8;

        public static int library_com_facebook_fresco__ui_common_licenseId=0x7f1209a9;

        public static int library_com_facebook_fresco__ui_common_licenseIds=0x7f1209aa;

        public static int library_com_facebook_fresco__ui_common_owner=0x7f1209ab;

        public static int library_com_facebook_fresco__ui_common_repositoryLink=0x7f1209ac;

        public static int library_com_facebook_infer_annotation__infer_annotation_isOpenSource=0x7f1209ad;

        public static int library_com_facebook_infer_annotation__infer_annotation_libraryArtifactId=0x7f1209ae;

        public static int library_com_facebook_infer_annotation__infer_annotation_libraryDescription=0x7f1209af;

        public static int library_com_facebook_infer_annotation__infer_annotation_libraryName=0x7f1209b0;

        public static int library_com_facebook_infer_annotation__infer_annotation_libraryVersion=0x7f1209b1;

        public static int library_com_facebook_infer_annotation__infer_annotation_libraryWebsite=0x7f1209b2;

        public static int library_com_facebook_infer_annotation__infer_annotation_licenseId=0x7f1209b3;

        public static int library_com_facebook_infer_annotation__infer_annotation_licenseIds=0x7f1209b4;

        public static int library_com_facebook_infer_annotation__infer_annotation_repositoryLink=0x7f1209b5;

        public static int library_com_facebook_soloader__annotation_author=0x7f1209b6;

        public static int library_com_facebook_soloader__annotation_isOpenSource=0x7f1209b7;

        public static int library_com_facebook_soloader__annotation_libraryArtifactId=0x7f1209b8;

        public static int library_com_facebook_soloader__annotation_libraryDescription=0x7f1209b9;

        public static int library_com_facebook_soloader__annotation_libraryName=0x7f1209ba;

        public static int library_com_facebook_soloader__annotation_libraryVersion=0x7f1209bb;

        public static int library_com_facebook_soloader__annotation_libraryWebsite=0x7f1209bc;

        public static int library_com_facebook_soloader__annotation_licenseId=0x7f1209bd;

        public static int library_com_facebook_soloader__annotation_licenseIds=0x7f1209be;

        public static int library_com_facebook_soloader__annotation_owner=0x7f1209bf;

        public static int library_com_facebook_soloader__annotation_repositoryLink=0x7f1209c0;

        public static int library_com_facebook_soloader__nativeloader_author=0x7f1209c1;

        public static int library_com_facebook_soloader__nativeloader_isOpenSource=0x7f1209c2;

        public static int library_com_facebook_soloader__nativeloader_libraryArtifactId=0x7f1209c3;

        public static int library_com_facebook_soloader__nativeloader_libraryDescription=0x7f1209c4;

        public static int library_com_facebook_soloader__nativeloader_libraryName=0x7f1209c5;

        public static int library_com_facebook_soloader__nativeloader_libraryVersion=0x7f1209c6;

        public static int library_com_facebook_soloader__nativeloader_libraryWebsite=0x7f1209c7;

        public static int library_com_facebook_soloader__nativeloader_licenseId=0x7f1209c8;

        public static int library_com_facebook_soloader__nativeloader_licenseIds=0x7f1209c9;

        public static int library_com_facebook_soloader__nativeloader_owner=0x7f1209ca;

        public static int library_com_facebook_soloader__nativeloader_repositoryLink=0x7f1209cb;

        public static int library_com_facebook_soloader__soloader_author=0x7f1209cc;

        public static int library_com_facebook_soloader__soloader_isOpenSource=0x7f1209cd;

        public static int library_com_facebook_soloader__soloader_libraryArtifactId=0x7f1209ce;

        public static int library_com_facebook_soloader__soloader_libraryDescription=0x7f1209cf;

        public static int library_com_facebook_soloader__soloader_libraryName=0x7f1209d0;

        public static int library_com_facebook_soloader__soloader_libraryVersion=0x7f1209d1;

        public static int library_com_facebook_soloader__soloader_libraryWebsite=0x7f1209d2;

        public static int library_com_facebook_soloader__soloader_licenseId=0x7f1209d3;

        public static int library_com_facebook_soloader__soloader_licenseIds=0x7f1209d4;

        public static int library_com_facebook_soloader__soloader_owner=0x7f1209d5;

        public static int library_com_facebook_soloader__soloader_repositoryLink=0x7f1209d6;

        public static int library_com_fasterxml_jackson__jackson_bom_author=0x7f1209d7;

        public static int library_com_fasterxml_jackson__jackson_bom_authorWebsite=0x7f1209d8;

        public static int library_com_fasterxml_jackson__jackson_bom_isOpenSource=0x7f1209d9;

        public static int library_com_fasterxml_jackson__jackson_bom_libraryArtifactId=0x7f1209da;

        public static int library_com_fasterxml_jackson__jackson_bom_libraryDescription=0x7f1209db;

        public static int library_com_fasterxml_jackson__jackson_bom_libraryName=0x7f1209dc;

        public static int library_com_fasterxml_jackson__jackson_bom_libraryVersion=0x7f1209dd;

        public static int library_com_fasterxml_jackson__jackson_bom_libraryWebsite=0x7f1209de;

        public static int library_com_fasterxml_jackson__jackson_bom_licenseId=0x7f1209df;

        public static int library_com_fasterxml_jackson__jackson_bom_licenseIds=0x7f1209e0;

        public static int library_com_fasterxml_jackson__jackson_bom_owner=0x7f1209e1;

        public static int library_com_fasterxml_jackson__jackson_bom_repositoryLink=0x7f1209e2;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_author=0x7f1209e3;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_authorWebsite=0x7f1209e4;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_isOpenSource=0x7f1209e5;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryArtifactId=0x7f1209e6;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryDescription=0x7f1209e7;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryName=0x7f1209e8;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryVersion=0x7f1209e9;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryWebsite=0x7f1209ea;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_licenseId=0x7f1209eb;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_licenseIds=0x7f1209ec;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_owner=0x7f1209ed;

        public static int library_com_fasterxml_jackson_core__jackson_annotations_repositoryLink=0x7f1209ee;

        public static int library_com_fasterxml_jackson_core__jackson_core_isOpenSource=0x7f1209ef;

        public static int library_com_fasterxml_jackson_core__jackson_core_libraryArtifactId=0x7f1209f0;

        public static int library_com_fasterxml_jackson_core__jackson_core_libraryDescription=0x7f1209f1;

        public static int library_com_fasterxml_jackson_core__jackson_core_libraryName=0x7f1209f2;

        public static int library_com_fasterxml_jackson_core__jackson_core_libraryVersion=0x7f1209f3;

        public static int library_com_fasterxml_jackson_core__jackson_core_libraryWebsite=0x7f1209f4;

        public static int library_com_fasterxml_jackson_core__jackson_core_licenseId=0x7f1209f5;

        public static int library_com_fasterxml_jackson_core__jackson_core_licenseIds=0x7f1209f6;

        public static int library_com_fasterxml_jackson_core__jackson_core_repositoryLink=0x7f1209f7;

        public static int library_com_fasterxml_jackson_core__jackson_databind_isOpenSource=0x7f1209f8;

        public static int library_com_fasterxml_jackson_core__jackson_databind_libraryArtifactId=0x7f1209f9;

        public static int library_com_fasterxml_jackson_core__jackson_databind_libraryDescription=0x7f1209fa;

        public static int library_com_fasterxml_jackson_core__jackson_databind_libraryName=0x7f1209fb;

        public static int library_com_fasterxml_jackson_core__jackson_databind_libraryVersion=0x7f1209fc;

        public static int library_com_fasterxml_jackson_core__jackson_databind_libraryWebsite=0x7f1209fd;

        public static int library_com_fasterxml_jackson_core__jackson_databind_licenseId=0x7f1209fe;

        public static int library_com_fasterxml_jackson_core__jackson_databind_licenseIds=0x7f1209ff;

        public static int library_com_fasterxml_jackson_core__jackson_databind_repositoryLink=0x7f120a00;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_author=0x7f120a01;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_isOpenSource=0x7f120a02;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryArtifactId=0x7f120a03;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryDescription=0x7f120a04;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryName=0x7f120a05;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryVersion=0x7f120a06;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryWebsite=0x7f120a07;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_licenseId=0x7f120a08;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_licenseIds=0x7f120a09;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_owner=0x7f120a0a;

        public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_repositoryLink=0x7f120a0b;

        public static int library_com_github_PhilJay__MPAndroidChart_libraryArtifactId=0x7f120a0c;

        public static int library_com_github_PhilJay__MPAndroidChart_libraryDescription=0x7f120a0d;

        public static int library_com_github_PhilJay__MPAndroidChart_libraryName=0x7f120a0e;

        public static int library_com_github_PhilJay__MPAndroidChart_libraryVersion=0x7f120a0f;

        public static int library_com_github_chrisbanes__PhotoView_author=0x7f120a10;

        public static int library_com_github_chrisbanes__PhotoView_isOpenSource=0x7f120a11;

        public static int library_com_github_chrisbanes__PhotoView_libraryArtifactId=0x7f120a12;

        public static int library_com_github_chrisbanes__PhotoView_libraryDescription=0x7f120a13;

        public static int library_com_github_chrisbanes__PhotoView_libraryName=0x7f120a14;

        public static int library_com_github_chrisbanes__PhotoView_libraryVersion=0x7f120a15;

        public static int library_com_github_chrisbanes__PhotoView_libraryWebsite=0x7f120a16;

        public static int library_com_github_chrisbanes__PhotoView_licenseId=0x7f120a17;

        public static int library_com_github_chrisbanes__PhotoView_licenseIds=0x7f120a18;

        public static int library_com_github_chrisbanes__PhotoView_owner=0x7f120a19;

        public static int library_com_github_chrisbanes__PhotoView_repositoryLink=0x7f120a1a;

        public static int library_com_github_franmontiel__PersistentCookieJar_author=0x7f120a1b;

        public static int library_com_github_franmontiel__PersistentCookieJar_isOpenSource=0x7f120a1c;

        public static int library_com_github_franmontiel__PersistentCookieJar_libraryArtifactId=0x7f120a1d;

        public static int library_com_github_franmontiel__PersistentCookieJar_libraryDescription=0x7f120a1e;

        public static int library_com_github_franmontiel__PersistentCookieJar_libraryName=0x7f120a1f;

        public static int library_com_github_franmontiel__PersistentCookieJar_libraryVersion=0x7f120a20;

        public static int library_com_github_franmontiel__PersistentCookieJar_libraryWebsite=0x7f120a21;

        public static int library_com_github_franmontiel__PersistentCookieJar_licenseId=0x7f120a22;

        public static int library_com_github_franmontiel__PersistentCookieJar_licenseIds=0x7f120a23;

        public static int library_com_github_franmontiel__PersistentCookieJar_owner=0x7f120a24;
    }
}
