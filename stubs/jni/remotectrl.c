/*
 * Stand-in for the native remote library behind JniConnector and the TV that it drives, neither
 * of which can be had here. It appends each command it is given, one a line, to the file named by
 * the environment variable REMOTECTRL_DEVICE, or writes it to standard error when that is unset.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT void JNICALL Java_com_valreren_remotecontrol_JniConnector_sendCommand(JNIEnv *env, jclass cls, jstring command)
{
	const char *path = getenv("REMOTECTRL_DEVICE");
	FILE *device = path ? fopen(path, "a") : stderr;
	const char *text = (*env)->GetStringUTFChars(env, command, NULL);

	if (device != NULL) {
		fprintf(device, "%s\n", text);
		if (device != stderr)
			fclose(device);
	}
	(*env)->ReleaseStringUTFChars(env, command, text);
}
