/*
 * Stand-in for the absent native library BluConnect-Lib (libBluConnect-Lib.so), not the real one.
 * It only lets BluConnectServiceImpl load and hands back Firebase options that name the in-memory
 * Firebase stand-in under stubs/java (format "applicationId*|apiKey*|projectId").
 *
 * Build (from the repository root):
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       stubs/native/BluConnect-Lib.c -o target/native/libBluConnect-Lib.so
 * and put target/native on java.library.path for the tests.
 */
#include <jni.h>

static const char STAND_IN_CONFIG[] =
    "1:000000000000:android:firebase-stand-in*|firebase-stand-in*|firebase-stand-in";

JNIEXPORT jstring JNICALL
Java_com_zalnelia_bluconnect_BluConnectServiceImpl_loadConfig(JNIEnv *env, jobject thiz, jboolean debug)
{
    (void) thiz;
    (void) debug;
    return (*env)->NewStringUTF(env, STAND_IN_CONFIG);
}
