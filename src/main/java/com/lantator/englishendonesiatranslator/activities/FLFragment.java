/*
 * Shows a word list from a local database in a ListView, with per-status counts above it, and lets
 * the user change or delete entries. Tapping a row speaks its first-language text through
 * Indonesian TextToSpeech. Long-pressing a row opens a choice dialog that writes a new status or
 * deletes the row. The clear view asks for confirmation and then empties the list. After every
 * change, GetSayimTask reloads all rows off the main thread into a fresh FLAdapter, while
 * listviewGuncelle requeries the shared cursor and refreshes the count labels.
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
import com.lantator.englishendonesiatranslator.adapters.FLAdapter;
import com.lantator.englishendonesiatranslator.helpers.SQLController;
import com.lantator.englishendonesiatranslator.models.FLModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class FLFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    public SQLController db;
    public FLAdapter adapter;
    public ListView lv;
    public TextView tvSayimOdaBosalt;
    /**
     * Each of the four status labels shows the count for one status string, as set in
     * listviewGuncelle: tvYaniKayitCount "0", tvEzberlemedimCount "1", tvTamDegilCount "2",
     * tvEzberlenenCount "3".
     */
    public TextView tvYaniKayitCount;//0
    public TextView tvEzberlenenCount;//3
    public TextView tvTamDegilCount;//2
    public TextView tvEzberlemedimCount;//1
    public TextView tvListCount;

    public TextView tvId;
    public TextView tvFirstLanguage;
    public TextView tvSecondLanguage;

    public Cursor cursor;
    public GetSayimTask task1;
    public ArrayList<FLModel> flModels;
    private TextToSpeech tts;
    /**
     * Counts row taps and wraps back to 0 on the fifth tap, so it only ever holds 0 to 4.
     */
    public int addCount=0;

    protected static final int RESULT_SPEECH = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.turkish_listesi_activity, container, false);
        // The controller must be opened before readData is called on the next step.
        db = new SQLController(getActivity());
        db.open();

        // This cursor lives for as long as the fragment's view does. listviewGuncelle requeries
        // it, and onDestroyView closes it.
        cursor = db.readData();
        flModels = new ArrayList<FLModel>();
        lv = (ListView) view.findViewById(R.id.lvSayim);
        lv.setOnItemClickListener(this);

        tvSayimOdaBosalt = (TextView) view.findViewById(R.id.tvSayimOdayiBosalt);
        tvYaniKayitCount = (TextView) view.findViewById(R.id.tvYaniKayitCount);
        tvEzberlenenCount = (TextView) view.findViewById(R.id.tvEzberlenenCount);
        tvTamDegilCount = (TextView) view.findViewById(R.id.tvTamDegilCount);
        tvEzberlemedimCount = (TextView) view.findViewById(R.id.tvEzberlemedimCount);
        tvListCount = (TextView) view.findViewById(R.id.tvListCount);

        tvFirstLanguage = (TextView) view.findViewById(R.id.tvFirstLanguage);
        tvSayimOdaBosalt.setOnClickListener(this);

        // This runs only after the cursor and all count views are assigned, because
        // listviewGuncelle uses both.
        listviewGuncelle();

        // The first load of the list; the adapter field stays unset until this task's
        // onPostExecute runs.
        task1 = new GetSayimTask(getActivity());
        task1.execute((Void) null);

        try {
            // Initialization is asynchronous, so the language is set in onInit, not here. Any
            // exception thrown while creating the engine is dropped, and tts then stays null.
            tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    //eğer hatasız başladıysa
                    if (status != TextToSpeech.ERROR) {
                        // "id" is the ISO 639 code for Indonesian.
                        Locale loc =new Locale("id");
                        tts.setLanguage(loc);
                    } else {
                        Toast.makeText(getActivity(), getResources().getText(R.string.toast_sported), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
        }

        // A long press takes the row's values from its own views, not from flModels. The text in
        // tvId must parse as an int, because alert passes it to Integer.parseInt.
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
                tvId = (TextView) view.findViewById(R.id.tvId);
                tvFirstLanguage = (TextView) view.findViewById(R.id.tvFirstLanguage);
                tvSecondLanguage = (TextView) view.findViewById(R.id.tvSecondLanguage);
                String id1 = tvId.getText().toString();
                String firstLanguage = tvFirstLanguage.getText().toString();
                String secondLanguage = tvSecondLanguage.getText().toString();
                alert(id1, firstLanguage, secondLanguage);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the cursor and the speech engine that were created in onCreateView.
        cursor.close();
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSayimOdayiBosalt) {
            // Any exception raised while building or showing the confirmation dialog is swallowed.
            try{
                dialogSection();
            }catch (Exception ex){

            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        tvFirstLanguage=(TextView) view.findViewById(R.id.tvFirstLanguage);
        String text=String.valueOf(tvFirstLanguage.getText());
        // QUEUE_FLUSH drops any speech still playing, so only the latest tapped word is heard.
        tts.speak(text,  TextToSpeech.QUEUE_FLUSH, null);

        addCount++;
        if(addCount==5){
            addCount=0;
        }
    }

    public void dialogSection() {
        AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
        ad.setTitle(getResources().getText(R.string.delete_all_record).toString());
        ad.setMessage(getResources().getText(R.string.delete_all_record_message));
        ad.setPositiveButton(getResources().getText(R.string.alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The rows are removed first and the reload task starts afterwards, so the task
                // reads the emptied table.
                db.listeyiBosaltById();
                task1 = new GetSayimTask(getActivity());
                task1.execute((Void) null);

                // The list is cleared here at once, so deleted rows do not show while GetSayimTask
                // reloads.
                adapter.clear();
                adapter.notifyDataSetChanged();

                dialog.dismiss();

                // Refreshes the counts. With zero rows, this also makes the clear view
                // non-clickable.
                listviewGuncelle();
            }
        });
        ad.setNegativeButton(getResources().getText(R.string.alert_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Offers five choices in a fixed order. The position of each item is the which value handled
     * in the switch below.
     */
    public void alert(final String id, final String firstLanguage, final String secondLanguage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.select_dialog_singlechoice);

        arrayAdapter.add(getResources().getText(R.string.memorized).toString());//0
        arrayAdapter.add(getResources().getText(R.string.notExactly).toString());//1
        arrayAdapter.add(getResources().getText(R.string.unmemorized).toString());//2
        arrayAdapter.add(getResources().getText(R.string.delete).toString());//3
        arrayAdapter.add(getResources().getText(R.string.alert_cancel).toString());//4

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cases 0 to 2 store status strings "3", "2" and "1", which are the values counted
                // for tvEzberlenenCount, tvTamDegilCount and tvEzberlemedimCount. Every case
                // except cancel reloads the list and refreshes the counts.
                switch (which) {
                    case 0:
                        db.updateFirstById(new FLModel(Integer.parseInt(id), firstLanguage,secondLanguage, "3"));
                        task1 = new GetSayimTask(getActivity());
                        task1.execute((Void) null);
                        listviewGuncelle();
                        break;
                    case 1:
                        db.updateFirstById(new FLModel(Integer.parseInt(id), firstLanguage,secondLanguage, "2"));
                        task1 = new GetSayimTask(getActivity());
                        task1.execute((Void) null);
                        listviewGuncelle();
                        break;
                    case 2:
                        db.updateFirstById(new FLModel(Integer.parseInt(id), firstLanguage,secondLanguage, "1"));
                        task1 = new GetSayimTask(getActivity());
                        task1.execute((Void) null);
                        listviewGuncelle();
                        break;
                    case 3:
                        // listedenCikart already calls listviewGuncelle, so in this case the
                        // counts are refreshed twice.
                        listedenCikart(id);
                        task1 = new GetSayimTask(getActivity());
                        task1.execute((Void) null);
                        listviewGuncelle();
                        break;
                    case 4:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.show();
    }

    public void listedenCikart(String id) {
        db.delete_byID(Integer.parseInt(id));
        listviewGuncelle();
    }

    /**
     * Recomputes every label from the database. For example, 12 rows with 5 at status "3" shows
     * "12+" in tvListCount and "5+" in tvEzberlenenCount.
     */
    private void listviewGuncelle(){
        cursor.requery();
        tvListCount.setText(db.countAllFirst()+"+");
        // Marks the clear view non-clickable when there are no rows, and clickable again once rows
        // exist.
        if(db.countAllFirst()<=0)
            tvSayimOdaBosalt.setClickable(false);
        else
            tvSayimOdaBosalt.setClickable(true);

        tvYaniKayitCount.setText(db.countByDurumValue("0")+"+");
        tvEzberlemedimCount.setText(db.countByDurumValue("1")+"+");
        tvEzberlenenCount.setText(db.countByDurumValue("3")+"+");
        tvTamDegilCount.setText(db.countByDurumValue("2")+"+");
    }

    /**
     * Loads all rows off the main thread and replaces the adapter only while the activity is alive
     * and not finishing. An empty result also shows a toast.
     */
    public class GetSayimTask extends AsyncTask<Void, Void, ArrayList<FLModel>> {
        private final WeakReference<Activity> activityWeakRef;
        /**
         * The progress dialog is built from the fragment's activity when the task is constructed,
         * so a task can only be created while the fragment is attached.
         */
        private ProgressDialog Dialog = new ProgressDialog(getActivity());

        public GetSayimTask(Activity context) {
            this.activityWeakRef = new WeakReference<Activity>(context);
        }

        @Override
        protected ArrayList<FLModel> doInBackground(Void... params) {
            // Runs on a worker thread. The cast assumes that getAllFirst returns an ArrayList.
            return (ArrayList<FLModel>) db.getAllFirst();
        }

        @Override
        protected void onPreExecute() {
            Dialog.setMessage("Loading...");
            Dialog.show();
        }

        @Override
        protected void onPostExecute(final ArrayList<FLModel> result) {

            if (activityWeakRef.get() != null && !activityWeakRef.get().isFinishing()) {
                flModels = result;
                if (result != null) {
                    // Every load replaces the adapter with a new one, so the adapter field always
                    // points at the latest result.
                    adapter = new FLAdapter(getActivity(), result);
                    lv.setAdapter(adapter);
                    if (result.size() != 0) {
                        Dialog.dismiss();
                    } else {
                        Dialog.dismiss();
                        Toast.makeText(getActivity(), getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
