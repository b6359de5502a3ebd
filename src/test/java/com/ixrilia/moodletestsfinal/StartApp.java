package com.ixrilia.moodletestsfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its Android host here, as a phone's launcher does, and prints
 * the screen that opens. The README's start command runs it; the tests open the app through launch().
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Builds the activity that the manifest's launcher intent resolves to. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the manifest's launcher activity; without one this is null and the next line
		// throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		System.out.println(activity.getTitle() + " - " + activity.getClass().getSimpleName());
		// android.R.id.content is the frame holding the app's layout.
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		// App resource ids carry 0x7f in the top byte, e.g. 0x7f080012 >>> 24 is 0x7f; other ids
		// may have no entry name to look up.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			line.append(" ").append(view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			line.append(" \"").append(text.getText()).append("\"");
			if (text.getHint() != null) {
				line.append(" hint \"").append(text.getHint()).append("\"");
			}
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
