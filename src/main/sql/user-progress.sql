-- Progress of each exercise set, 0 to 100; a set without a row has no progress yet.
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE user_progress (exercise_set_id INTEGER, progress_value INTEGER);
