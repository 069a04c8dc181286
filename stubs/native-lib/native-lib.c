/*
 * Stand-in for the app's missing native library "native-lib" (loaded by PrimaryActivity).
 * The real library holds hidden values: the purchase-check key and the ad unit ids. This one
 * holds none: every native method the Java code declares returns an empty string, so no key is
 * made and the purchase check stays in force.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

#define NATIVE(cls, method) \
    JNIEXPORT jstring JNICALL Java_com_dp_appdriver_##cls##_##method(JNIEnv *env, jobject self) { \
        return empty(env); \
    }

NATIVE(activities_PrimaryActivity, getBase64Key)
NATIVE(fragments_Premium, getBase64Key)
NATIVE(fragments_Support, getBase64Key)
NATIVE(fragments_AppsFragment, getUnitId)
NATIVE(fragments_AppDetails, getUnitId)
NATIVE(fragments_AppDetails, getSubUnitId)
NATIVE(fragments_AppUsage, getUnitId)
NATIVE(fragments_MemoryCleaner, getUnitId)
NATIVE(fragments_MoreFragment, getUnitId)
NATIVE(fragments_Optimize, getUnitId)
NATIVE(fragments_ResourceMonitor, getUnitId)
NATIVE(fragments_ResourceMonitor, getSubUnitId)
NATIVE(fragments_Settings, getUnitId)
NATIVE(fragments_ToolsFragment, getUnitId)
