/*
 * Checks two progress DAO rules on freshly copied databases: adding progress for a set twice keeps
 * one row with the later value, and the overall progress of a level with no sets is 0.
 */
package velrivan.angielski.dao;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import velrivan.angielski.TestUtil;
import velrivan.angielski.database.ExerciseDatabaseHandler;

@RunWith(RobolectricTestRunner.class)
public class ProgressDaoTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.resetSingletons();
        TestUtil.installDatabases();
    }

    @Test
    public void addUpdatesTheSetsRowInsteadOfAddingOne() {
        UserProgressDao dao = new UserProgressDao(TestUtil.progressDatabase());
        // 40 then 90 for set 4 leaves the single row 4:90.
        dao.add(4, 40);
        dao.add(4, 90);

        assertEquals(Collections.singletonList("4:90"), TestUtil.progressRows());
    }

    @Test
    public void levelWithoutSetsHasNoProgress() {
        UserProgressOverallDao dao = new UserProgressOverallDao(
                ExerciseDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase(),
                TestUtil.progressDatabase());

        // No set has level X.
        assertEquals(0, dao.getByLevel("X"));
    }
}
