/*
 * Stands for the native library libHPUJni64.so that JniDatabaseConfigReader loads to read the
 * database directory of the local database client. This one reads the directory from the plain
 * text file directory.txt in the folder named by the environment variable HPU_STUB_DATA, anew on
 * each call. Only the three natives the plug-in calls are written.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NOT_FOUND "@NOTFOUND@"
#define LEN 256
#define MAX_DATABASES 64

static FILE *openDirectory(void)
{
   char path[1024];
   const char *folder = getenv("HPU_STUB_DATA");

   if (folder == NULL)
      return NULL;
   snprintf(path, sizeof path, "%s/directory.txt", folder);
   return fopen(path, "r");
}

/* Reads the next entry of the directory: its kind (system, instance, database) and two names. */
static int nextEntry(FILE *directory, char *kind, char *first, char *second)
{
   char line[3 * LEN];

   while (directory != NULL && fgets(line, sizeof line, directory) != NULL) {
      if (line[0] != '#' && sscanf(line, "%255s %255s %255s", kind, first, second) == 3)
         return 1;
   }
   return 0;
}

/* Copies a Java string into buf; null gives the empty string. */
static void copyString(JNIEnv *env, jstring string, char *buf)
{
   const char *chars;

   buf[0] = '\0';
   if (string == NULL)
      return;
   chars = (*env)->GetStringUTFChars(env, string, NULL);
   snprintf(buf, LEN, "%s", chars);
   (*env)->ReleaseStringUTFChars(env, string, chars);
}

static jobjectArray newStringArray(JNIEnv *env, char names[][LEN], int count)
{
   jclass stringClass = (*env)->FindClass(env, "java/lang/String");
   jobjectArray array = (*env)->NewObjectArray(env, count, stringClass, NULL);
   int i;

   for (i = 0; i < count; i++)
      (*env)->SetObjectArrayElement(env, array, i, (*env)->NewStringUTF(env, names[i]));
   return array;
}

/*
 * [0] the real host name of the system, [1] the id of its instance. The system is given by its
 * name or by its real host name.
 */
JNIEXPORT jobjectArray JNICALL Java_com_ibm_inz_pluginutils_dao_JniDatabaseConfigReader_searchHostInfo
  (JNIEnv *env, jobject self, jstring hostAlias, jstring instanceAlias)
{
   char system[LEN], instance[LEN], kind[LEN], first[LEN], second[LEN];
   char info[2][LEN] = { NOT_FOUND, NOT_FOUND };
   int inSystem = 0;
   FILE *directory = openDirectory();

   copyString(env, hostAlias, system);
   copyString(env, instanceAlias, instance);
   while (nextEntry(directory, kind, first, second)) {
      if (strcmp(kind, "system") == 0) {
         inSystem = strcmp(first, system) == 0 || strcmp(second, system) == 0;
         if (inSystem)
            strcpy(info[0], second);
      } else if (inSystem && strcmp(kind, "instance") == 0 && strcmp(first, instance) == 0) {
         strcpy(info[1], second);
         break;
      }
   }
   if (directory != NULL)
      fclose(directory);
   return newStringArray(env, info, 2);
}

/* The aliases of the databases that the instance of that id catalogues; null for an unknown id. */
JNIEXPORT jobjectArray JNICALL Java_com_ibm_inz_pluginutils_dao_JniDatabaseConfigReader_searchAliasList
  (JNIEnv *env, jobject self, jstring instanceId)
{
   char id[LEN], kind[LEN], first[LEN], second[LEN];
   char aliases[MAX_DATABASES][LEN];
   int count = 0, found = 0, inInstance = 0;
   FILE *directory = openDirectory();

   copyString(env, instanceId, id);
   while (nextEntry(directory, kind, first, second)) {
      if (strcmp(kind, "database") != 0) {
         inInstance = !found && strcmp(kind, "instance") == 0 && strcmp(second, id) == 0;
         found = found || inInstance;
      } else if (inInstance && count < MAX_DATABASES) {
         strcpy(aliases[count++], first);
      }
   }
   if (directory != NULL)
      fclose(directory);
   return found ? newStringArray(env, aliases, count) : NULL;
}

/* The real name of the database catalogued under that alias by the instance of that id. */
JNIEXPORT jstring JNICALL Java_com_ibm_inz_pluginutils_dao_JniDatabaseConfigReader_searchDatabaseName
  (JNIEnv *env, jobject self, jstring instanceId, jstring alias)
{
   char id[LEN], wanted[LEN], kind[LEN], first[LEN], second[LEN];
   char name[LEN] = "";
   int inInstance = 0;
   FILE *directory = openDirectory();

   copyString(env, instanceId, id);
   copyString(env, alias, wanted);
   while (nextEntry(directory, kind, first, second)) {
      if (strcmp(kind, "database") != 0) {
         inInstance = strcmp(kind, "instance") == 0 && strcmp(second, id) == 0;
      } else if (inInstance && strcmp(first, wanted) == 0) {
         strcpy(name, second);
         break;
      }
   }
   if (directory != NULL)
      fclose(directory);
   return (*env)->NewStringUTF(env, name);
}
