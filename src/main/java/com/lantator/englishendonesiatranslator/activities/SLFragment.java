/*
 * Shows saved word pairs from a local database with a count for each status, and lets the user
 * hear an entry, change its status or delete it. onCreateView opens the SQLController, keeps a
 * cursor, wires the listeners, fills the counters through listviewGuncelle and starts a
 * GetSayimTask that loads the rows on a background thread and installs a new SLAdapter. After each
 * database change the code starts a fresh task and refreshes the counters, so the list and the
 * counts are rebuilt on separate paths. onDestroyView closes the cursor and shuts down the
 * TextToSpeech engine created in onCreateView.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.adapters.SLAdapter;
import com.lantator.englishendonesiatranslator.ads.AdFull;
import com.lantator.englishendonesiatranslator.helpers.SQLController;
import com.lantator.englishendonesiatranslator.models.SLModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class SLFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	public SQLController db;
	/**
	 * Taken once from db.readData(). listviewGuncelle requeries it and onDestroyView closes it,
	 * but the list rows come from the task's getAllSecond result, not from this cursor.
	 */
	public Cursor cursor;
	public GetSayimTask task1;
	public SLAdapter adapter;
	public ListView lv;
	public ArrayList<SLModel> slModels;
	public TextView tvSayimOdaBosalt, tvYaniKayitCount, tvEzberlenenCount, tvTamDegilCount, tvEzberlemedimCount, tvListCount;
	public TextView tvFirstLanguage, tvSecondLanguage, tvId;
	/**
	 * Incremented on each item tap and reset to 0 on the fifth, so it stays within 0..4.
	 */
	public int addCount = 0;
	/**
	 * Lets onResume create an AdFull only on the first resume of this fragment instance.
	 */
	public boolean showAd = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.turkish_listesi_activity,
				container, false);
		db = new SQLController(getActivity());
		db.open();
		cursor = db.readData();
		slModels = new ArrayList<>();
		lv = (ListView) rootView.findViewById(R.id.lvSayim);
		lv.setOnItemClickListener(this);
		tvSayimOdaBosalt = (TextView) rootView.findViewById(R.id.tvSayimOdayiBosalt);
		tvYaniKayitCount = (TextView) rootView.findViewById(R.id.tvYaniKayitCount);
		tvEzberlenenCount = (TextView) rootView.findViewById(R.id.tvEzberlenenCount);
		tvTamDegilCount = (TextView) rootView.findViewById(R.id.tvTamDegilCount);
		tvEzberlemedimCount = (TextView) rootView.findViewById(R.id.tvEzberlemedimCount);
		tvListCount = (TextView) rootView.findViewById(R.id.tvListCount);

		tvFirstLanguage = (TextView) rootView.findViewById(R.id.tvFirstLanguage);

		tvSayimOdaBosalt.setOnClickListener(this);
		// Fills the counters on the main thread before the list task starts, so the counts can
		// appear before the rows do.
		listviewGuncelle();

		// `adapter` is assigned each time this task returns a list. Each status change
		// or delete starts a new task to rebuild the list.
		task1 = new GetSayimTask(getActivity());
		task1.execute((Void[]) null);

		// If construction throws, the exception is swallowed and tts stays null; onDestroyView
		// checks for null before shutting it down.
		try {
			tts = new TextToSpeech(getActivity(),new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					// Any status other than ERROR counts as ready and switches the engine to
					// English; on ERROR only a toast is shown.
					if (status != TextToSpeech.ERROR) {
						tts.setLanguage(Locale.ENGLISH);
					} else {
						Toast.makeText(getActivity(), getResources().getText(R.string.toast_sported), Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch (Exception e) {
		}
		
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the id and both texts from the pressed row's own views rather than from
				// slModels. This also repoints the tvFirstLanguage field at that row's view.
				tvId = (TextView) view.findViewById(R.id.tvId);
				tvFirstLanguage = (TextView) view.findViewById(R.id.tvFirstLanguage);
				tvSecondLanguage = (TextView) view.findViewById(R.id.tvSecondLanguage);

				final String rowId = tvId.getText().toString();
				final String FirstLanguage = tvFirstLanguage.getText().toString();
				final String SecondLanguage = tvSecondLanguage.getText().toString();
				alert(rowId, FirstLanguage,SecondLanguage);
				return true;
			}
		});

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Closes the cursor and stops speech before the superclass tears the view down.
		cursor.close();
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		if(showAd){
			new AdFull(getActivity());
			showAd =false;
		}
		super.onResume();
	}

	private TextToSpeech tts;
	protected static final int RESULT_SPEECH = 1;

	@Override
	public void onClick(View v) {
		// Only the clear-all counter view is handled, and any exception thrown while building its
		// dialog is swallowed.
		switch (v.getId()) {

		case R.id.tvSayimOdayiBosalt:
			try {
				dialogSection();
			} catch (Exception e) {
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		tvFirstLanguage = (TextView) view.findViewById(R.id.tvFirstLanguage);
		String selected  = String.valueOf(tvFirstLanguage.getText());

		// QUEUE_FLUSH drops any speech still playing, so tapping rows quickly speaks only the
		// latest one.
		tts.speak(selected, TextToSpeech.QUEUE_FLUSH, null);
		addCount++;
		if (addCount==5) {
			addCount=0;
		}
	}

	public void dialogSection() {
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(getResources().getText(R.string.delete_all_record).toString());
		alert.setMessage(getResources().getText(R.string.delete_all_record_message));
		alert.setPositiveButton(getResources().getText(R.string.alert_ok),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// After the table is cleared, a new task is started and the current adapter is
				// emptied at once, so the list clears before the task finishes. The task then
				// installs a fresh adapter and, since the list is empty, shows the no-record
				// toast.
				db.listeyiBosaltSecondById();
				task1 = new GetSayimTask(getActivity());
				task1.execute((Void[]) null);
				adapter.clear();
				adapter.notifyDataSetChanged();
				dialog.dismiss();
				listviewGuncelle();
			}
		});

		alert.setNegativeButton(getResources().getText(R.string.alert_cancel),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alert.create().show();
	}

	/**
	 * Offers five fixed choices whose index `which` selects the action: 0 stores status "3", 1
	 * stores "2", 2 stores "1", 3 deletes and 4 cancels. These are the same status values that
	 * listviewGuncelle counts. The local adapter here shadows the field of the same name.
	 */
	public void alert(final String id, final String firstLanguage, final String secondLanguage) {
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.select_dialog_singlechoice);
		
		adapter.add(getResources().getText(R.string.memorized).toString());
		adapter.add(getResources().getText(R.string.notExactly).toString());
		adapter.add(getResources().getText(R.string.unmemorized).toString());
		adapter.add(getResources().getText(R.string.delete).toString());
		adapter.add(getResources().getText(R.string.alert_cancel).toString());

		alert.setAdapter(adapter,new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				switch (which) {
				case 0:
					// Integer.parseInt throws NumberFormatException if the row's id text is not an
					// integer. For id "12", this stores status "3" for row 12, which moves it into
					// the tvEzberlenenCount total.
					db.updateSecondById(new SLModel(Integer.parseInt(id), firstLanguage, secondLanguage, "3"));
					task1 = new GetSayimTask(getActivity());
					task1.execute((Void[]) null);
					listviewGuncelle();
					break;
				case 1:
					db.updateSecondById(new SLModel(Integer.parseInt(id), firstLanguage, secondLanguage, "2"));
					task1 = new GetSayimTask(getActivity());
					task1.execute((Void[]) null);
					listviewGuncelle();
					break;
				case 2:
					db.updateSecondById(new SLModel(Integer.parseInt(id), firstLanguage, secondLanguage, "1"));
					task1 = new GetSayimTask(getActivity());
					task1.execute((Void[]) null);
					listviewGuncelle();
					break;
				case 3:
					// listedenCikart already calls listviewGuncelle, so a delete refreshes the
					// counters twice.
					listedenCikart(id);
					task1 = new GetSayimTask(getActivity());
					task1.execute((Void[]) null);
					listviewGuncelle();
					break;
				case 4:
					dialog.dismiss();
					break;
				}
			}
		});
		alert.show();
	}

	public void listedenCikart(String id) {
		db.deleteSecond_byID(Integer.parseInt(id));
		listviewGuncelle();
	}

	/**
	 * Requeries the cursor, then reads each total from the database. Clear-all is unclickable when
	 * the total is 0 or less. Each count gets a "+" suffix, so 7 shows as "7+". The status values
	 * map to counters as "0" new, "1" unmemorized, "2" not exactly and "3" memorized.
	 */
	private void listviewGuncelle(){
		cursor.requery();
		tvListCount.setText(db.countAllsecond()+ "+");
		if (db.countAllsecond() <= 0) {
			tvSayimOdaBosalt.setClickable(false);
		} else {
			tvSayimOdaBosalt.setClickable(true);
		}
		tvYaniKayitCount.setText(db.countSecondByDurumValue("0") + "+");
		tvEzberlemedimCount.setText(db.countSecondByDurumValue("1") + "+");
		tvEzberlenenCount.setText(db.countSecondByDurumValue("3") + "+");
		tvTamDegilCount.setText(db.countSecondByDurumValue("2") + "+");
	}
	
	public class GetSayimTask extends
			AsyncTask<Void, Void, ArrayList<SLModel>> {
		private final WeakReference<Activity> activityWeakRef;
		/**
		 * Built with the fragment's current activity when the task object is constructed, so the
		 * fragment must be attached at that point.
		 */
		private ProgressDialog Dialog = new ProgressDialog(getActivity());
		
		public GetSayimTask(Activity activity) {
			this.activityWeakRef = new WeakReference<Activity>(activity);
		}

		@Override
		protected ArrayList<SLModel> doInBackground(Void... arg0) {
			// The cast throws ClassCastException if getAllSecond returns a List that is not an
			// ArrayList.
			return (ArrayList<SLModel>) db.getAllSecond();
		}

		@Override
		protected void onPreExecute() {
			Dialog.setMessage("Loading...");
			Dialog.show();
		}

		@Override
		protected void onPostExecute(final ArrayList<SLModel> sayimList) {
			// Results are dropped if the activity is gone or finishing. An empty list empties the
			// adapter and shows a toast. A null list changes nothing.
			if (activityWeakRef.get() != null
					&& !activityWeakRef.get().isFinishing()) {
						// slModels is replaced even when the result is null. In that case the old
						// adapter stays and the progress dialog is not dismissed.
						slModels = sayimList;
						if (slModels != null) {

							adapter = new SLAdapter(getActivity(), sayimList);
							lv.setAdapter(adapter);
							if (slModels.size() != 0) {
								Dialog.dismiss();
							} else {
								Dialog.dismiss();
								Toast.makeText(getActivity(), getResources().getText(R.string.no_record),Toast.LENGTH_LONG).show();
							}
						}
			}
		}
	}
}
