/*
 * Stand-in for the game's native library (the cocos2d-x C++ game behind the Java `native` methods).
 * Each function logs what reached the game through android.util.Log under the tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

/* logs "what text" */
static void sayText(JNIEnv *env, const char *what, jstring text) {
	char line[1024];
	const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
	snprintf(line, sizeof line, "%s %s", what, chars ? chars : "null");
	if (chars) (*env)->ReleaseStringUTFChars(env, text, chars);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_dorverix_utils_JunFBResponder_nativeFBGetMyID(JNIEnv *env, jclass cls, jstring id) {
	sayText(env, "FBGetMyID", id);
}

JNIEXPORT void JNICALL Java_com_dorverix_utils_JunFBResponder_nativeFBLoginResult(JNIEnv *env, jclass cls, jint login) {
	char line[32];
	snprintf(line, sizeof line, "FBLoginResult %d", login);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_dorverix_utils_JunFBResponder_nativeFBGetFBFriend(JNIEnv *env, jclass cls, jstring id) {
	sayText(env, "FBGetFBFriend", id);
}

JNIEXPORT void JNICALL Java_com_rentevo_lib_manager_GvMessageManager_sendMessage(JNIEnv *env, jobject self,
		jint what, jstring message, jint arg1, jint arg2) {
	char what_args[64];
	snprintf(what_args, sizeof what_args, "message %d %d %d", what, arg1, arg2);
	sayText(env, what_args, message);
}
