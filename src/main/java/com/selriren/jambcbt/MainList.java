/*
 * Lists six subject names. A tap starts the quiz screen with the row's position as the subject
 * index, the name as the title and the size of the matching question table as the length. The
 * order here must match the case order in the quiz screen's showQuestion, since the position is
 * passed straight through as the index. Back works as a double press that leaves for the home
 * screen, and analytics tracking follows onStart and onStop.
 */
package com.selriren.jambcbt;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

public class MainList extends ListActivity {
	/**
	 * Array order fixes the list position, and so the subject index, each name gets.
	 */
	String[] subjects={"Biology","Chemistry","Physics","C.R.K","Government","Economics"};
	int count=0;
	 //Google Analytics Instance Variable
   private EasyTracker easyTracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Choose Subject");
		ArrayAdapter<String> mylist=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,subjects);
		setListAdapter(mylist);
		easyTracker=EasyTracker.getInstance();

		
	}
	@Override
	public void onBackPressed() {
		// count only grows, so from the second press on the app goes to the home screen.
		count++;
		if(count<2){
			Toast.makeText(this, "Press back again to Exit", Toast.LENGTH_LONG).show();
		}else{
			Intent intent = new Intent(Intent.ACTION_MAIN);
	        intent.addCategory(Intent.CATEGORY_HOME);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	}

	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent i=new Intent(this,MainActivity.class);
		// The cases differ only in which table's length is sent, and the quiz screen uses it as
		// the bound for random question picks.
		switch(position){
		    case 0:
			i.putExtra("subject", position);
			i.putExtra("title", subjects[position]);
			i.putExtra("length", Source.subject1.length);
			startActivity(i);
			break;
		case 1:i.putExtra("subject", position);
		    i.putExtra("title", subjects[position]);
			i.putExtra("length", Source.subject2.length);
		startActivity(i);
		break;
		case 2:i.putExtra("subject", position);
		i.putExtra("title", subjects[position]);
			i.putExtra("length", Source.subject3.length);
		startActivity(i);
		break;
		case 3:i.putExtra("subject", position);
		i.putExtra("title", subjects[position]);
			i.putExtra("length", Source.subject4.length);
		startActivity(i);
		break;
		case 4:i.putExtra("subject", position);
		i.putExtra("title", subjects[position]);
			i.putExtra("length", Source.subject5.length);
		startActivity(i);
		break;
		case 5:i.putExtra("subject", position);
		i.putExtra("title", subjects[position]);
			i.putExtra("length", Source.subject6.length);
		startActivity(i);
		break;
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
	
}
