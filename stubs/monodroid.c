/*
 * Stand-in for the Mono runtime's native library. bind registers a peer's native method, by its
 * own name and signature, to the entry below of the same argument shape; each entry boxes the
 * arguments and hands them to mono.android.Runtime.dispatch. A method whose name or signature
 * matches no native method of the peer fails to bind, as with the real runtime.
 */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

static jobject call (JNIEnv *env, jobject self, int count, jobject *args)
{
	jobjectArray array = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, array);
}

static jobject I (JNIEnv *env, jint value)
{
	jclass type = (*env)->FindClass (env, "java/lang/Integer");
	return (*env)->CallStaticObjectMethod (env, type, (*env)->GetStaticMethodID (env, type, "valueOf", "(I)Ljava/lang/Integer;"), value);
}

static jobject F (JNIEnv *env, jfloat value)
{
	jclass type = (*env)->FindClass (env, "java/lang/Float");
	return (*env)->CallStaticObjectMethod (env, type, (*env)->GetStaticMethodID (env, type, "valueOf", "(F)Ljava/lang/Float;"), (jdouble) value);
}

static void l_v (JNIEnv *env, jobject self, jobject a)
{
	call (env, self, 1, (jobject []) { a });
}

static void ill_v (JNIEnv *env, jobject self, jint a, jobject b, jobject c)
{
	call (env, self, 3, (jobject []) { I (env, a), b, c });
}

static void iil_v (JNIEnv *env, jobject self, jint a, jint b, jobject c)
{
	call (env, self, 3, (jobject []) { I (env, a), I (env, b), c });
}

static void lil_v (JNIEnv *env, jobject self, jobject a, jint b, jobject c)
{
	call (env, self, 3, (jobject []) { a, I (env, b), c });
}

static void liil_v (JNIEnv *env, jobject self, jobject a, jint b, jint c, jobject d)
{
	call (env, self, 4, (jobject []) { a, I (env, b), I (env, c), d });
}

static void liffii_v (JNIEnv *env, jobject self, jobject a, jint b, jfloat c, jfloat d, jint e, jint f)
{
	call (env, self, 6, (jobject []) { a, I (env, b), F (env, c), F (env, d), I (env, e), I (env, f) });
}

static jboolean z (JNIEnv *env, jobject self)
{
	jobject result = call (env, self, 0, NULL);
	if (result == NULL)
		return JNI_FALSE;
	jclass type = (*env)->FindClass (env, "java/lang/Boolean");
	return (*env)->CallBooleanMethod (env, result, (*env)->GetMethodID (env, type, "booleanValue", "()Z"));
}

static jobject l (JNIEnv *env, jobject self)
{
	return call (env, self, 0, NULL);
}

static const struct { const char *shape; void *entry; } entries [] = {
	{ "(L)V", l_v }, { "(ILL)V", ill_v }, { "(IIL)V", iil_v }, { "(LIL)V", lil_v },
	{ "(LIIL)V", liil_v }, { "(LIFFII)V", liffii_v }, { "()Z", z }, { "()L", l },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass type, jclass peer, jstring name, jstring signature, jstring shape)
{
	if (runtime == NULL)
	{
		runtime = (*env)->NewGlobalRef (env, type);
		dispatch = (*env)->GetStaticMethodID (env, type, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
	}
	const char *s = (*env)->GetStringUTFChars (env, shape, NULL);
	JNINativeMethod method = { (char *) (*env)->GetStringUTFChars (env, name, NULL), (char *) (*env)->GetStringUTFChars (env, signature, NULL), NULL };
	for (size_t i = 0; i < sizeof entries / sizeof entries [0]; i++)
		if (strcmp (entries [i].shape, s) == 0)
			method.fnPtr = entries [i].entry;
	(*env)->RegisterNatives (env, peer, &method, 1);
	(*env)->ReleaseStringUTFChars (env, shape, s);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
