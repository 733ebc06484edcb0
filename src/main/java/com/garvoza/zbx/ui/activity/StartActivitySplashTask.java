/*
 * AsyncTask that sleeps two seconds in doInBackground. When it completes, onSplashDone decides
 * whether the start activity navigates onward.
 */
package com.garvoza.zbx.ui.activity;

import android.os.AsyncTask;

class StartActivitySplashTask extends AsyncTask<String, String, String> {

	final StartActivity activity;
	StartActivitySplashTask(StartActivity activity)
	{
	    super();
	    this.activity = activity;
	    return;
	}
	
	protected String waitSplash(String ... _params)
	{
		try {			
			Thread.sleep(2000L);
		} catch (InterruptedException ex) {
			// An interrupt only cuts the wait short, and the task still completes and reaches
			// onSplashDone.
			ex.printStackTrace();
		}
		return null;
	}
	
	protected void onSplashDone(String result)
	{
		// Navigation runs only when skipLogin is false.
		if (!this.activity.skipLogin)
		    this.activity.navigateToNextPage();
		else
		    return;
	}
	
	protected String doInBackground(String ... _params) {
		return this.waitSplash(_params);
	}

    protected void onPostExecute(String result) {
		this.onSplashDone(result);
	}
	
    protected void onPreExecute() {
		super.onPreExecute();
    }
}
