/*
 * Stands in for libgeotrans-jni, the JNI library over NGA's GEOTRANS that com.dalsatix.jni.GeotransJni loads.
 * Each native method hands its argument to the static method of the same job in
 * gov.nga.geotrans.GeotransBridge (stubs/), which converts with mil.nga:mgrs; its result or exception
 * goes back to the caller as it is.
 */
#include <jni.h>

static jobject bridge(JNIEnv *env, const char *name, const char *sig, jobject arg) {
    jclass cls = (*env)->FindClass(env, "gov/nga/geotrans/GeotransBridge");
    if (cls == NULL) return NULL;
    jmethodID method = (*env)->GetStaticMethodID(env, cls, name, sig);
    if (method == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, cls, method, arg);
}

JNIEXPORT jstring JNICALL Java_com_dalsatix_jni_GeotransJni_convertGeodeticToUtm(JNIEnv *env, jobject self, jdoubleArray geodetic) {
    return (jstring) bridge(env, "geodeticToUtm", "([D)Ljava/lang/String;", geodetic);
}

JNIEXPORT jstring JNICALL Java_com_dalsatix_jni_GeotransJni_convertGeodeticToMgrs(JNIEnv *env, jobject self, jdoubleArray geodetic) {
    return (jstring) bridge(env, "geodeticToMgrs", "([D)Ljava/lang/String;", geodetic);
}

JNIEXPORT jdoubleArray JNICALL Java_com_dalsatix_jni_GeotransJni_convertUtmToGeodetic(JNIEnv *env, jobject self, jstring utm) {
    return (jdoubleArray) bridge(env, "utmToGeodetic", "(Ljava/lang/String;)[D", utm);
}

JNIEXPORT jdoubleArray JNICALL Java_com_dalsatix_jni_GeotransJni_convertMgrsToGeodetic(JNIEnv *env, jobject self, jstring mgrs) {
    return (jdoubleArray) bridge(env, "mgrsToGeodetic", "(Ljava/lang/String;)[D", mgrs);
}
