/*
 * Stand-in for the eye-tracker driver's listener library ETUDListener, which GD.Connection.ETUD.ISink
 * loads with JNA. The real library talks to the eye tracker, a device that cannot be had here.
 *
 * After StartTracking a thread of its own reads the text file named by the environment variable
 * ETUD_GAZE_FILE and hands one line every 20 ms to the matching callback, going back to the file's
 * top at its end, until StopTracking. One event a line, screen coordinates, fields split by blanks:
 *   S ordinal time event eye pupil x y    (a sample)
 *   F ordinal time duration eye x y       (a fixation)
 *   B ordinal time duration eye           (a blink)
 * Blank lines and lines that start with # are skipped. With no such variable or file it hands on
 * nothing and keeps tracking. Options, Source and Calibrate stand for the driver's own dialogs.
 */
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>

typedef void (*SampleCallback)(int ordinal, int time, int event, int eye, int pupil, int x, int y);
typedef void (*FixationCallback)(int ordinal, int time, int duration, int eye, int x, int y);
typedef void (*BlinkCallback)(int ordinal, int time, int duration, int eye);

static SampleCallback mSample;
static FixationCallback mFixation;
static BlinkCallback mBlink;
static volatile int mTracking;
static pthread_t mReader;

void Initialize(SampleCallback sample, FixationCallback fixation, BlinkCallback blink)
{
	mSample = sample;
	mFixation = fixation;
	mBlink = blink;
}

static void HandOn(const char *line)
{
	char type = 0;
	int v[7];
	int n = sscanf(line, " %c %d %d %d %d %d %d %d", &type, &v[0], &v[1], &v[2], &v[3], &v[4], &v[5], &v[6]);

	if (type == 'S' && n == 8 && mSample)
		mSample(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
	else if (type == 'F' && n == 7 && mFixation)
		mFixation(v[0], v[1], v[2], v[3], v[4], v[5]);
	else if (type == 'B' && n == 5 && mBlink)
		mBlink(v[0], v[1], v[2], v[3]);
}

static void *ReadGaze(void *unused)
{
	const char *name = getenv("ETUD_GAZE_FILE");
	FILE *file = name ? fopen(name, "r") : NULL;
	char line[256];

	while (mTracking)
	{
		usleep(20000);
		if (file == NULL)
			continue;
		if (fgets(line, sizeof line, file) == NULL)
			rewind(file);
		else
			HandOn(line);
	}

	if (file != NULL)
		fclose(file);
	return NULL;
}

void StartTracking()
{
	if (mTracking)
		return;
	mTracking = 1;
	pthread_create(&mReader, NULL, ReadGaze, NULL);
}

void StopTracking()
{
	if (!mTracking)
		return;
	mTracking = 0;
	pthread_join(mReader, NULL);
}

int IsTracking()
{
	return mTracking;
}

static void Dialog(const char *name)
{
	printf("ETUDListener stand-in: %s\n", name);
	fflush(stdout);
}

void Options()
{
	Dialog("Options");
}

void Source()
{
	Dialog("Source");
}

void Calibrate()
{
	Dialog("Calibrate");
}
