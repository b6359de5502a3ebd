/*
 * Robolectric tests drive the app screen by screen: logging in, choosing a test, answering it and
 * reading the results. login opens the launcher screen through StartApp.launch, fills both fields
 * and clicks the button. next takes the Intent that the previous activity started, checks which
 * screen it targets and builds that screen from it, so each step sees the extras the earlier step
 * sent. Toasts are read through ShadowToast, and the absence of any started Intent shows that a
 * click was refused.
 */
package com.ixrilia.moodletestsfinal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each screen built from the Intent that the screen before it started. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Expected names of the radio buttons, in on-screen order; MoodleServerTest also compares
	 * getAvailableTests against this list.
	 */
	static final List<String> TESTS = Arrays.asList(
			"ПарПр Тест1", "ПарПр Тест2", "СПрЛ Тест1", "СПрЛ Тест2", "ИМКр Тест1", "ИМКр Тест2");

	private static StartActivity login(String user, String pwd) throws Exception {
		StartActivity start = (StartActivity) StartApp.launch();
		((EditText) start.findViewById(R.id.etUser)).setText(user);
		((EditText) start.findViewById(R.id.etPassword)).setText(pwd);
		start.findViewById(R.id.btnLogin).performClick();
		return start;
	}

	private static <T extends Activity> T next(Activity activity, Class<T> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Checking the class name first makes a wrong target screen fail here with a clear
		// message, not later with a cast error.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Opens the first test as student. MoodleServer gives 0 to 9 questions, and with none the
	 * results start at once, so the test is opened again until it has a question.
	 */
	private static MakeTestActivity startTest() throws Exception {
		SelectTestTypeActivity select = next(login("student", "qwe"), SelectTestTypeActivity.class);
		((RadioGroup) select.findViewById(R.id.rgTests)).getChildAt(0).performClick();
		select.findViewById(R.id.btnStartTest).performClick();
		Intent intent = shadowOf(select).getNextStartedActivity();
		MakeTestActivity test;
		// Each pass builds a fresh MakeTestActivity from the same Intent; one that starts another
		// screen during setup had no question.
		do {
			test = Robolectric.buildActivity(MakeTestActivity.class, intent).setup().get();
		} while (shadowOf(test).getNextStartedActivity() != null);
		return test;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void logIn() throws Exception {
		// A blank user or a blank password must each give the wrongdata toast and start nothing.
		for (String[] blank : new String[][] {{"", "qwe"}, {"student", ""}}) {
			StartActivity start = login(blank[0], blank[1]);
			assertEquals(start.getString(R.string.wrongdata), ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(start).getNextStartedActivity());
		}
		// Any other non-empty pair is accepted, and both values travel on as the "usr" and "pwd"
		// extras.
		Intent intent = next(login("ivan", "pass"), SelectTestTypeActivity.class).getIntent();
		assertEquals("ivan", intent.getStringExtra("usr"));
		assertEquals("pass", intent.getStringExtra("pwd"));
	}

	@Test
	public void chooseTest() throws Exception {
		// Mixed letter case still logs in, so the check ignores case.
		SelectTestTypeActivity select = next(login("Student", "QWE"), SelectTestTypeActivity.class);
		RadioGroup tests = (RadioGroup) select.findViewById(R.id.rgTests);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < tests.getChildCount(); i++) {
			names.add(((RadioButton) tests.getChildAt(i)).getText().toString());
		}
		assertEquals(TESTS, names);

		// With no radio selected, Start only shows a toast.
		select.findViewById(R.id.btnStartTest).performClick();
		assertEquals(select.getString(R.string.unselectedTest), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(select).getNextStartedActivity());

		tests.getChildAt(3).performClick();
		select.findViewById(R.id.btnStartTest).performClick();
		// The fourth radio, index 3, sends testId 3, so the id is the button's position.
		assertEquals(3, next(select, MakeTestActivity.class).getIntent().getIntExtra("testId", -1));
	}

	@Test
	public void noAccess() throws Exception {
		// A wrong password still reaches the selection screen, but it shows a message and a
		// relabelled button instead of any tests.
		SelectTestTypeActivity select = next(login("student", "wrong"), SelectTestTypeActivity.class);
		assertEquals("Нямате достъп до никакви тестове в момента", text(select, R.id.tvChooseFromTest));
		assertEquals("Затвори", text(select, R.id.btnStartTest));
		assertEquals(0, ((RadioGroup) select.findViewById(R.id.rgTests)).getChildCount());
	}

	@Test
	public void takeTest() throws Exception {
		MakeTestActivity test = startTest();
		String question = text(test, R.id.tvQuestion);
		// Next with no answer chosen keeps the same question and only shows a toast.
		test.findViewById(R.id.btnNextQuestion).performClick();
		assertEquals(test.getString(R.string.unselectedAnswer), ShadowToast.getTextOfLatestToast());
		assertEquals(question, text(test, R.id.tvQuestion));

		test.onBackPressed();
		// Back is ignored during a test, so the activity is not finishing.
		assertFalse(test.isFinishing());

		RadioGroup answers = (RadioGroup) test.findViewById(R.id.rgAnswers);
		int[] chosen = new int[test.vaprosi.size()];
		for (int i = 0; i < chosen.length; i++) {
			// peek leaves the queue unchanged, so this proves the results screen did not open
			// before the last answer.
			assertNull(shadowOf(test).peekNextStartedActivity());
			assertEquals(test.vaprosi.get(i).uslovie, text(test, R.id.tvQuestion));
			// Uses the current question's option count: with 5 options, question 4 picks 4; with 2
			// options it picks 0.
			chosen[i] = i % answers.getChildCount();
			answers.getChildAt(chosen[i]).performClick();
			test.findViewById(R.id.btnNextQuestion).performClick();
		}
		// After the last Next, the results screen receives exactly the chosen indices, in question
		// order.
		assertArrayEquals(chosen, next(test, ResultsActivity.class).getIntent().getIntArrayExtra("otgovori"));
	}

	@Test
	public void results() {
		// MoodleServer's correct answers are random positions, from 0 to 4: forty rows give some
		// equal ones.
		int[] given = new int[40];
		for (int i = 0; i < given.length; i++) {
			// Fills the pattern 0, 1, 2, 3, 4, 0, 1, and so on, covering every valid answer
			// position.
			given[i] = i % 5;
		}
		ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ResultsActivity.class).putExtra("otgovori", given))
				.setup().get();
		String[] lines = text(results, R.id.tvAnswered).split("\n");
		assertEquals("Въпрос:Отговорено:Верен", lines[0]);
		// A header, one row per question and a total line: 40 rows give 42 lines.
		assertEquals(given.length + 2, lines.length);
		int points = 0;
		for (int i = 0; i < given.length; i++) {
			// Each row holds the question index, the given answer and the correct answer; points
			// counts rows where the last two match.
			String[] row = lines[i + 1].split("   :   ");
			assertEquals(i + "", row[0]);
			assertEquals(given[i] + "", row[1]);
			if (row[1].equals(row[2])) {
				points++;
			}
		}
		// The total line must equal the matches counted above.
		assertEquals("Общо : " + points + " точки", lines[lines.length - 1]);
	}
}
