/*
 * Runs a timed multiple-choice quiz for one subject chosen by the launching intent, whose extras
 * give the subject index, the screen title and the number of questions. onCreate shows question 0.
 * Each Next press scores the current radio choice with checkIfCorrect before showQuestion picks a
 * random index, and showQuestion must run first because it sets the correct letter that scoring
 * reads. A one-second Timer chain updates the elapsed-time text on the UI thread until onDestroy
 * cancels it. End passes the time, the attempt count and the score to the Summary screen and may
 * show an interstitial ad loaded at start.
 */
package com.selriren.jambcbt;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	
	Button next,previous,end,link;
	TextView question,time;
	RadioGroup rdGroup;
	RadioButton rA,rB,rC,rD;
	/**
	 * noAttempted starts at 1 because onCreate already shows a question before any Next press, so
	 * it counts questions shown: two Next presses give 3. seconds, minutes and hours form the
	 * elapsed clock that changeTime advances.
	 */
	int questionNumber,noAttempted=1,seconds,minutes,hours,noOfCorrect,length; // keep track of currentQuestion Position, current noAttempted
	Timer myTime=new Timer();
	Random rnd=new Random();
	int count=0;
	/**
	 * Letter of the right option for the question on screen, taken from column 1 of the subject's
	 * table; it is null until the first showQuestion call.
	 */
	String correct;
	/**
	 * Static and re-created in each onCreate, so it holds one row per question shown by the latest
	 * quiz screen: question text, correct letter and correct option text.
	 */
	static ArrayList<String[]> correctList;
	private AdView adView;
    private InterstitialAd interstitial;

    //Google Analytics Instance Variable
    private EasyTracker easyTracker = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActionBar actionBar=getActionBar();
		correctList=new ArrayList<String[]>();
		easyTracker=EasyTracker.getInstance();
		actionBar.setDisplayHomeAsUpEnabled(true);
		final Intent incoming=getIntent();
		// Defaults to 0 if the extra is absent, which selects the first subject table.
		final int subjectId=incoming.getIntExtra("subject", 0);
		setTitle(incoming.getStringExtra("title")); //sets the title
		next=(Button)findViewById(R.id.btnNext);
		link=(Button)findViewById(R.id.btnLink); //opens the google play link
        //onclick listener for link button
		link.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent browserIntent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
				startActivity(browserIntent);
			}
		});
		//onclick listener next button
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkIfCorrect();
				// Scoring must come before showQuestion, which overwrites correct. The index is
				// uniform in 0 to length-1, so a question can come up again; a missing length
				// extra gives 0, and nextInt then throws IllegalArgumentException.
				showQuestion(subjectId, rnd.nextInt(incoming.getIntExtra("length", 0)));
				noAttempted++;
				// Clears the choice so an answer given to the old question is not scored against
				// the new one.
				rdGroup.clearCheck();
			}
		});
		previous=(Button)findViewById(R.id.btnPrevious);
		end=(Button)findViewById(R.id.btnEnd);
		rdGroup=(RadioGroup)findViewById(R.id.rdGroup);
		// The four options are taken by position in the group, so the layout must keep them as its
		// first four children in A to D order.
		rA=(RadioButton)rdGroup.getChildAt(0);
		rB=(RadioButton)rdGroup.getChildAt(1);
		rC=(RadioButton)rdGroup.getChildAt(2);
		rD=(RadioButton)rdGroup.getChildAt(3);
		question=(TextView)findViewById(R.id.txtQuestion);
		end.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(MainActivity.this,Summary.class);
				// The time text is built here, before the clock is zeroed after startActivity
				// below.
				i.putExtra("timeSpent", "Time Spent: "+hours+" : " + minutes+" : " + seconds);
				i.putExtra("noAtt", noAttempted);
				// The question on screen counts as attempted, so its choice is scored too. The count
				// is then put back, and Next scores that choice once if the quiz goes on.
				int scored=noOfCorrect;
				checkIfCorrect();
				i.putExtra("correct", noOfCorrect);
				noOfCorrect=scored;
				startActivity(i);
				// The timer chain keeps running while this activity lives, so the shown clock
				// restarts from zero on its next tick.
				minutes=hours=seconds=0;
				displayInterstitial();
			}
		});
		time=(TextView)findViewById(R.id.textCorrect);
		changeTime();
		// questionNumber is never set before this call, so the first question is always row 0 of
		// the chosen table.
		showQuestion(subjectId, questionNumber);
		//admob ads code***********************
		
		final String  ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000" ; 
		
		adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ADMOB_AD_UNIT_ID);
         
        // The banner is added at run time into the layout's ads container.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ads);
        layout.addView(adView);
         
        // Emulators are registered as test devices so they receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addKeyword("Fashion")
                .addKeyword("Education")
                .addKeyword("Dating")
                .build();
        adView.loadAd(adRequest);
        
        //Interstitial ad code***************

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        // Loading starts here so the ad may be ready by the time End calls displayInterstitial.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
     
        // Create ad request.
        AdRequest interAdRequest=new AdRequest.Builder()
                .addKeyword("Fashion")
                .addKeyword("Education")
                .addKeyword("Dating").build();
        // Begin loading your interstitial.
        interstitial.loadAd(interAdRequest);


	}
   //When user completes the subject shows an interstitial ad
	public void displayInterstitial() {
        // If the ad has not finished loading, nothing is shown and the summary opens alone.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
	}
	//Check if chosen option is correct
	void checkIfCorrect(){
		// A RadioGroup keeps at most one button checked, so at most one branch adds a point; with
		// no choice made, the score stays the same.
		if(rA.isChecked()&&correct.equals("A")){
			noOfCorrect++;
		}else if(rB.isChecked()&&correct.equals("B")){
			noOfCorrect++;
		}else if(rC.isChecked()&&correct.equals("C")){
			noOfCorrect++;
		}else if(rD.isChecked()&&correct.equals("D")){
			noOfCorrect++;
		}
	}
	
    //Shows Question based on the subject choosen
	void showQuestion(int subjectId,int qNo){
		// Stays empty if the correct letter is not A to D, and the summary row then carries no
		// answer text.
		String ansText="";
		// Each case reads the same row layout from its subject table: column 0 is the question, 1
		// the correct letter, 2 to 5 options A to D. An id outside 0 to 5 matches no case, so the
		// screen and correct keep the previous question.
		switch(subjectId){
		case 0:
			question.setText(Source.subject1[qNo][0]);
			rA.setText(Source.subject1[qNo][2]);
			rB.setText(Source.subject1[qNo][3]);
			rC.setText(Source.subject1[qNo][4]);
			rD.setText(Source.subject1[qNo][5]);
			correct=Source.subject1[qNo][1];
			if(correct.equals("A")){
				ansText=Source.subject1[qNo][2];
			}else if(correct.equals("B")){
				ansText=Source.subject1[qNo][3];
			}else if(correct.equals("C")){
				ansText=Source.subject1[qNo][4];
			}else if(correct.equals("D")){
				ansText=Source.subject1[qNo][5];
			}
			// Every call adds a row, repeats included, so the list grows by one for each question
			// shown.
			correctList.add(new String[]{Source.subject1[qNo][0],Source.subject1[qNo][1],ansText});
			break;
		case 1:
			question.setText(Source.subject2[qNo][0]);
			rA.setText(Source.subject2[qNo][2]);
			rB.setText(Source.subject2[qNo][3]);
			rC.setText(Source.subject2[qNo][4]);
			rD.setText(Source.subject2[qNo][5]);
			correct=Source.subject2[qNo][1];
			if(correct.equals("A")){
				ansText=Source.subject2[qNo][2];
			}else if(correct.equals("B")){
				ansText=Source.subject2[qNo][3];
			}else if(correct.equals("C")){
				ansText=Source.subject2[qNo][4];
			}else if(correct.equals("D")){
				ansText=Source.subject2[qNo][5];
			}
			correctList.add(new String[]{Source.subject2[qNo][0],Source.subject2[qNo][1],ansText});
			break;
		case 2:
			question.setText(Source.subject3[qNo][0]);
			rA.setText(Source.subject3[qNo][2]);
			rB.setText(Source.subject3[qNo][3]);
			rC.setText(Source.subject3[qNo][4]);
			rD.setText(Source.subject3[qNo][5]);
			correct=Source.subject3[qNo][1];
			if(correct.equals("A")){
				ansText=Source.subject3[qNo][2];
			}else if(correct.equals("B")){
				ansText=Source.subject3[qNo][3];
			}else if(correct.equals("C")){
				ansText=Source.subject3[qNo][4];
			}else if(correct.equals("D")){
				ansText=Source.subject3[qNo][5];
			}
			correctList.add(new String[]{Source.subject3[qNo][0],Source.subject3[qNo][1],ansText});
			break;
		case 3:
			question.setText(Source.subject4[qNo][0]);
			rA.setText(Source.subject4[qNo][2]);
			rB.setText(Source.subject4[qNo][3]);
			rC.setText(Source.subject4[qNo][4]);
			rD.setText(Source.subject4[qNo][5]);
			correct=Source.subject4[qNo][1];
			if(correct.equals("A")){
				ansText=Source.subject4[qNo][2];
			}else if(correct.equals("B")){
				ansText=Source.subject4[qNo][3];
			}else if(correct.equals("C")){
				ansText=Source.subject4[qNo][4];
			}else if(correct.equals("D")){
				ansText=Source.subject4[qNo][5];
			}
			correctList.add(new String[]{Source.subject4[qNo][0],Source.subject4[qNo][1],ansText});
			break;
		case 4:
			question.setText(Source.subject5[qNo][0]);
			rA.setText(Source.subject5[qNo][2]);
			rB.setText(Source.subject5[qNo][3]);
			rC.setText(Source.subject5[qNo][4]);
			rD.setText(Source.subject5[qNo][5]);
			correct=Source.subject5[qNo][1];
			if(correct.equals("A")){
				ansText=Source.subject5[qNo][2];
			}else if(correct.equals("B")){
				ansText=Source.subject5[qNo][3];
			}else if(correct.equals("C")){
				ansText=Source.subject5[qNo][4];
			}else if(correct.equals("D")){
				ansText=Source.subject5[qNo][5];
			}
			correctList.add(new String[]{Source.subject5[qNo][0],Source.subject5[qNo][1],ansText});
			break;
		case 5:
			question.setText(Source.subject6[qNo][0]);
			rA.setText(Source.subject6[qNo][2]);
			rB.setText(Source.subject6[qNo][3]);
			rC.setText(Source.subject6[qNo][4]);
			rD.setText(Source.subject6[qNo][5]);
			correct=Source.subject6[qNo][1];
			if(correct.equals("A")){
				ansText=Source.subject6[qNo][2];
			}else if(correct.equals("B")){
				ansText=Source.subject6[qNo][3];
			}else if(correct.equals("C")){
				ansText=Source.subject6[qNo][4];
			}else if(correct.equals("D")){
				ansText=Source.subject6[qNo][5];
			}
			correctList.add(new String[]{Source.subject6[qNo][0],Source.subject6[qNo][1],ansText});
			break;
		}


	}
	//Show a time spent
	void changeTime(){
		// A tick already posted when onDestroy cancels the timer must not schedule another.
		if(isDestroyed()){
			return;
		}
		// A one-shot task after 1000 ms; each tick calls changeTime again, which forms the
		// once-a-second chain.
		myTime.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// The Timer runs on its own thread, and the TextView may only be touched on the UI
				// thread.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// seconds counts 0 to 59: from 58 it goes to 59, and the tick after 59
						// falls to the next branch, so 0:5:59 becomes 0:6:0.
						if(seconds<59&&minutes<60){
							seconds++;
							time.setText("Time Spent: "+hours+" : " + minutes+" : " + seconds);
							changeTime();
						}else if (minutes<59&&hours<24){
							seconds=0;
							minutes++;
							time.setText("Time Spent: "+hours+" : " + minutes+" : " + seconds);
							changeTime();
						}else{
							minutes=0;
							seconds=0;
							hours++;
							time.setText("Time Spent: "+hours+" : " + minutes+" : " + seconds);
							changeTime();
						}
								
					}
				});
				
			}
		}, 1000);

	
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		// Up returns to the subject list by starting MainList afresh.
		case android.R.id.home:Intent i=new Intent(this,MainList.class);
		startActivity(i);
		break;
		case R.id.action_settings:
			About ab=new About();
			// Shown through the fragment manager with no tag.
			ab.show(getFragmentManager(), null);
			break;
		case R.id.rate:
			// The market scheme opens the store app; when no app handles it, the catch opens the
			// same page in a browser.
			Uri uri=Uri.parse("market://details?id="+getPackageName());
			Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
			try{
				startActivity(goToMarket);
			}catch(ActivityNotFoundException ae){
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="
						+getPackageName())));
			}
			break;
			
	}
		// Handled items still fall through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	//Double back to exit
	@Override
	public void onBackPressed() {
		// count is never lowered here, so only the first press shows the toast and every later
		// press goes to the home screen.
		count++;
		if(count<2){
			Toast.makeText(this, "Press back again to Exit", Toast.LENGTH_LONG).show();
		}else{
			// Sends the user to the launcher without finishing this activity, so it stays in its
			// task.
			Intent intent = new Intent(Intent.ACTION_MAIN);
	        intent.addCategory(Intent.CATEGORY_HOME);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	}

	}
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the clock's timer thread, which would otherwise tick on and hold this activity.
		myTime.cancel();
	}


}
