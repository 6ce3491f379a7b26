/*
 * Stands in for libvalhallawrap, the JNI library over the Valhalla routing engine that com.weldatia.ValhallaJni
 * loads. Only the graph reader's tile bookkeeping is served: each native method of
 * com.weldatia.ValhallaGraphReaderImpl hands its arguments to the static method of the same name in
 * valhalla.GraphTileBridge (stubs/), which lists Valhalla's graph tiles for a bounding box and checks which of
 * them lie in the config's tile_dir. The router itself (ValhallaRoutingImpl) is not served.
 */
#include <jni.h>

static jclass bridge(JNIEnv *env) {
    return (*env)->FindClass(env, "valhalla/GraphTileBridge");
}

#define TILE_SET_SIG "(Ljava/lang/String;FFFF)Lcom/weldatia/ValhallaGraphTileSet;"

static jobject tileSet(JNIEnv *env, const char *name, jstring config, jfloat minLat, jfloat maxLat, jfloat minLon, jfloat maxLon) {
    jclass cls = bridge(env);
    if (cls == NULL) return NULL;
    jmethodID method = (*env)->GetStaticMethodID(env, cls, name, TILE_SET_SIG);
    if (method == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, cls, method, config, minLat, maxLat, minLon, maxLon);
}

JNIEXPORT jobject JNICALL Java_com_weldatia_ValhallaGraphReaderImpl_fullTileSetWithBoundingBox(JNIEnv *env, jobject self, jstring config, jfloat minLat, jfloat maxLat, jfloat minLon, jfloat maxLon) {
    return tileSet(env, "fullTileSetWithBoundingBox", config, minLat, maxLat, minLon, maxLon);
}

JNIEXPORT jobject JNICALL Java_com_weldatia_ValhallaGraphReaderImpl_missingTileSetWithBoundingBox(JNIEnv *env, jobject self, jstring config, jfloat minLat, jfloat maxLat, jfloat minLon, jfloat maxLon) {
    return tileSet(env, "missingTileSetWithBoundingBox", config, minLat, maxLat, minLon, maxLon);
}

JNIEXPORT jobject JNICALL Java_com_weldatia_ValhallaGraphReaderImpl_downloadedTileSetWithBoundingBox(JNIEnv *env, jobject self, jstring config, jfloat minLat, jfloat maxLat, jfloat minLon, jfloat maxLon) {
    return tileSet(env, "downloadedTileSetWithBoundingBox", config, minLat, maxLat, minLon, maxLon);
}

JNIEXPORT jboolean JNICALL Java_com_weldatia_ValhallaGraphReaderImpl_haveTilesWithBoundingBox(JNIEnv *env, jobject self, jstring config, jfloat minLat, jfloat maxLat, jfloat minLon, jfloat maxLon) {
    jclass cls = bridge(env);
    if (cls == NULL) return JNI_FALSE;
    jmethodID method = (*env)->GetStaticMethodID(env, cls, "haveTilesWithBoundingBox", "(Ljava/lang/String;FFFF)Z");
    if (method == NULL) return JNI_FALSE;
    return (*env)->CallStaticBooleanMethod(env, cls, method, config, minLat, maxLat, minLon, maxLon);
}

JNIEXPORT jboolean JNICALL Java_com_weldatia_ValhallaGraphReaderImpl_haveTilesWithCoord(JNIEnv *env, jobject self, jstring config, jfloat lat, jfloat lon) {
    jclass cls = bridge(env);
    if (cls == NULL) return JNI_FALSE;
    jmethodID method = (*env)->GetStaticMethodID(env, cls, "haveTilesWithCoord", "(Ljava/lang/String;FF)Z");
    if (method == NULL) return JNI_FALSE;
    return (*env)->CallStaticBooleanMethod(env, cls, method, config, lat, lon);
}

JNIEXPORT jstring JNICALL Java_com_weldatia_ValhallaGraphReaderImpl_graphTileFileSuffix(JNIEnv *env, jobject self, jint tileId, jint level) {
    jclass cls = bridge(env);
    if (cls == NULL) return NULL;
    jmethodID method = (*env)->GetStaticMethodID(env, cls, "graphTileFileSuffix", "(II)Ljava/lang/String;");
    if (method == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, method, tileId, level);
}
