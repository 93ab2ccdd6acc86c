-- Exercise database, file version 6 (ExerciseDatabaseHandler.DATABASE_VER). Sample content written
-- for this app. exercise_type_id: 1 abc (P) and gap (R) questions, 2 vocabulary, 3 text exercises.
PRAGMA user_version = 6;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE exercise_sets (exercise_set_id INTEGER PRIMARY KEY, extra_name TEXT, year INTEGER,
    exercise_number INTEGER, level TEXT, exercise_type_id INTEGER);
INSERT INTO exercise_sets VALUES
    (1, NULL, 2023, 0, 'P', 1), (2, 'B', 2024, 0, 'P', 1),
    (3, NULL, 2023, 0, 'R', 1), (4, NULL, 2024, 0, 'R', 1),
    (5, NULL, 2023, 0, 'P', 2), (6, NULL, 2024, 0, 'P', 2),
    (7, NULL, 2023, 0, 'R', 2), (8, NULL, 2024, 0, 'R', 2),
    (9, NULL, 2023, 1, 'P', 3), (10, NULL, 2023, 2, 'P', 3),
    (11, NULL, 2023, 1, 'R', 3), (12, 'A', 2024, 1, 'R', 3);

CREATE TABLE instructions (instruction_id INTEGER PRIMARY KEY, instruction TEXT);
INSERT INTO instructions VALUES
    (1, 'Choose the answer that best completes each sentence.'),
    (2, 'Choose the correct reply to each situation.'),
    (3, 'Complete each sentence with <b>one</b> word.'),
    (4, 'Complete the second sentence so that it means the same as the first. Use up to three words.'),
    (5, 'Read the text and choose the option that fits each gap.'),
    (6, 'Read the text and write one word in each gap.');

CREATE TABLE abc_questions (question_id INTEGER PRIMARY KEY, exercise_set_id INTEGER,
    instruction_id INTEGER, question TEXT, answers_count INTEGER,
    ans0 TEXT, ans1 TEXT, ans2 TEXT, ans3 TEXT, ans4 TEXT, correct_ans INTEGER);
INSERT INTO abc_questions VALUES
    (1, 1, 1, 'My brother _ football every Saturday.', 3, 'play', 'plays', 'playing', NULL, NULL, 1),
    (2, 1, 1, 'We have lived in this town _ 2015.', 3, 'since', 'for', 'from', NULL, NULL, 0),
    (3, 1, 2, 'Your friend says: "I passed my driving test!" You answer:', 4,
        'Never mind.', 'Congratulations!', 'Help yourself.', 'Bless you.', NULL, 1),
    (4, 1, 1, 'If it rains tomorrow, we _ at home.', 4, 'stayed', 'would stay', 'will stay', 'stay', NULL, 2),
    (5, 2, 1, 'She is _ student in our class.', 5, 'the best', 'better', 'the better', 'good', 'best', 0),
    (6, 2, 2, 'A shop assistant asks: "Can I help you?" You answer:', 3,
        'I''m just looking, thanks.', 'Yes, you can go.', 'Nice to meet you.', NULL, NULL, 0),
    (7, 2, 1, 'I didn''t hear the phone because I _ a shower.', 4, 'took', 'was taking', 'have taken', 'take', NULL, 1),
    (8, 2, 1, 'How _ money do you need for the trip?', 3, 'many', 'much', 'lot', NULL, NULL, 1);

CREATE TABLE gap_questions (question_id INTEGER PRIMARY KEY, exercise_set_id INTEGER,
    instruction_id INTEGER, question TEXT, answers TEXT);
INSERT INTO gap_questions VALUES
    (1, 3, 3, 'I am looking forward _ seeing you again.', 'to'),
    (2, 3, 3, 'She has been working here _ three years.', 'for'),
    (3, 3, 4, 'It wasn''t necessary for you to come. <br>You _ come.', 'didn''t have to/did not have to/needn''t have'),
    (4, 4, 3, 'He apologised _ being late.', 'for'),
    (5, 4, 4, 'I regret not studying harder. <br>I wish I _ harder.', 'had studied/''d studied'),
    (6, 4, 3, 'Hardly _ we arrived when it started to rain.', 'had');

CREATE TABLE text_exercises (exercise_set_id INTEGER PRIMARY KEY, instruction_id INTEGER,
    gap_count INTEGER, exercise_type INTEGER, exercise_text TEXT,
    ans0 TEXT, ans1 TEXT, ans2 TEXT, ans3 TEXT, ans4 TEXT, correct_ans TEXT);
INSERT INTO text_exercises VALUES
    (9, 5, 3, 0, '<h>A weekend in the mountains</h>Last weekend my family went to the mountains. We _ early
in the morning because the journey was long. When we arrived, the weather was _, so we went hiking
straight away. In the evening we were tired but _.', 'get up/got up/getting up', 'sunny/sun/sunshine',
        'happily/happiness/happy', NULL, NULL, '102'),
    (10, 6, 3, 1, '<h>My first job</h>Last summer I worked in a small cafe _ the beach. I had to get up
very early, _ I did not mind. The owner was friendly and paid me _ time.', 'on/at/by/near', 'but/yet',
        'on', NULL, NULL, NULL),
    (11, 6, 4, 1, '<h>Learning languages</h>Many people believe that children learn languages more easily
_ adults. However, adults have one advantage: they know _ to study. If you want to succeed, you should
practise every day, even _ it is only for ten minutes. Most importantly, do not be afraid _
making mistakes.', 'than', 'how', 'if/though', 'of', NULL, NULL),
    (12, 5, 3, 0, '<h>Volunteering</h>Volunteering is a great way to gain experience. It _ you to meet new
people and learn new skills. Many young volunteers say that helping others made them more _. Others
admit that they started volunteering only to improve their _, yet they stayed for years.',
        'allows/lets/makes', 'confidence/confident/confidently', 'CV/employ/hire', NULL, NULL, '010');

CREATE TABLE dictionary_p_level (word_id INTEGER PRIMARY KEY, word TEXT, translation TEXT, category_id INTEGER);
INSERT INTO dictionary_p_level VALUES
    (1, 'apple', 'jabłko', 1), (2, 'bread', 'chleb', 1), (3, 'cheese', 'ser', 1), (4, 'milk', 'mleko', 1),
    (5, 'carrot', 'marchewka', 1), (6, 'kitchen', 'kuchnia', 2), (7, 'bedroom', 'sypialnia', 2),
    (8, 'roof', 'dach', 2), (9, 'window', 'okno', 2), (10, 'stairs', 'schody', 2),
    (11, 'teacher', 'nauczyciel', 3), (12, 'homework', 'praca domowa', 3), (13, 'exam', 'egzamin', 3),
    (14, 'ruler', 'linijka', 3), (15, 'timetable', 'plan lekcji', 3), (16, 'to travel', 'podróżować', 4),
    (17, 'to borrow', 'pożyczać', 4), (18, 'to win', 'wygrywać', 4), (19, 'to forget', 'zapominać', 4),
    (20, 'to cook', 'gotować', 4);
CREATE TABLE dictionary_r_level (word_id INTEGER PRIMARY KEY, word TEXT, translation TEXT, category_id INTEGER);
INSERT INTO dictionary_r_level VALUES
    (1, 'to hesitate', 'wahać się', 1), (2, 'to persuade', 'przekonywać', 1), (3, 'to postpone', 'odkładać', 1),
    (4, 'to acquire', 'nabywać', 1), (5, 'to emphasise', 'podkreślać', 1), (6, 'reliable', 'niezawodny', 2),
    (7, 'reluctant', 'niechętny', 2), (8, 'thorough', 'dokładny', 2), (9, 'ambiguous', 'dwuznaczny', 2),
    (10, 'sustainable', 'zrównoważony', 2), (11, 'drought', 'susza', 3), (12, 'pollution', 'zanieczyszczenie', 3),
    (13, 'landfill', 'wysypisko', 3), (14, 'flood', 'powódź', 3), (15, 'wildlife', 'dzika przyroda', 3),
    (16, 'employee', 'pracownik', 4), (17, 'salary', 'pensja', 4), (18, 'deadline', 'termin', 4),
    (19, 'promotion', 'awans', 4), (20, 'interview', 'rozmowa kwalifikacyjna', 4);

CREATE TABLE vocabulary_p_2023 (word_id INTEGER);
INSERT INTO vocabulary_p_2023 VALUES (1), (2), (6), (7), (11), (12), (16), (17), (18), (3);
CREATE TABLE vocabulary_p_2024 (word_id INTEGER);
INSERT INTO vocabulary_p_2024 VALUES (4), (5), (8), (9), (10), (13), (14), (15), (19), (20);
CREATE TABLE vocabulary_r_2023 (word_id INTEGER);
INSERT INTO vocabulary_r_2023 VALUES (1), (2), (6), (7), (11), (12), (16), (17), (13), (3);
CREATE TABLE vocabulary_r_2024 (word_id INTEGER);
INSERT INTO vocabulary_r_2024 VALUES (4), (5), (8), (9), (10), (14), (15), (18), (19), (20);
