/*
 * Runs the main play screen. A grid of animal buttons picks the picture shown in the centre, and
 * tapping that picture plays the animal's sound and an animation. Play, pause, next and previous
 * buttons drive a MIDI player over the files in the assets songs folder. The song list, track
 * index, shuffle and autoNext flags and the player are static, so createPlayer, reloadPlayer,
 * changeTrack and restartPlayback all work on state that initialize, called from onCreate, must
 * build first. onPause saves the spinner position to a preferences file and onResume reads it
 * back; onResume also kills the process when the shared status reads Exit.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ToyAnimation extends Activity implements View.OnClickListener {
	String status;
	ImageView animalImage;
	private SensorManager sensorManager;
	private ShakeDetector shakeDetector;
	private ViewFlipper flipper;
	private AdView bannerAd;
	SoundPool soundPool;
	int sound0;
	int sound1;
	int sound2;
	int sound3;
	int sound4;
	int sound5;
	int sound6;
	int sound7;
	int sound8;
	int sound9;
	int sound10;
	int sound11;
	int sound12;
	int sound13;
	int sound14;
	/**
	 * Holds the id returned by the latest soundPool.play call; each tap on the picture overwrites
	 * it.
	 */
	int streamId;
	ImageView mainImage;
	Spinner spinner;
	AdapterView.OnItemSelectedListener spinnerListener;
	protected ArrayAdapter<String> spinnerAdapter;
	ImageView playButton;
	ImageView pauseButton;
	ImageView nextButton;
	ImageView prevButton;
	/**
	 * Default track index passed to initialize and then to createPlayer, which builds a player
	 * only when it is 0.
	 */
	static int songIndex = 0;
	String[] songFiles;
	String currentSong;
	int animalIndex = 0;
	boolean soundEnabled = false;
	Animation wobbleAnim;
	Animation bounceAnim;

	RelativeLayout backgroundLayout;

	/**
	 * The position of each drawable is its animalIndex. The sixteen entries match imageButton1 to
	 * imageButton16, and they are indexed by the sound switch in onClick.
	 */
	private int[] animalImages = { R.drawable.santa_bear, R.drawable.reindeer, R.drawable.fox,
			R.drawable.monkey, R.drawable.cat, R.drawable.hippo, R.drawable.moose,
			R.drawable.lion, R.drawable.panda, R.drawable.horse, R.drawable.pig,
			R.drawable.dog, R.drawable.rabbit, R.drawable.elephant, R.drawable.duck,
			R.drawable.octopus };

	/**
	 * When true, changeTrack replaces the stepped index with a random different one; initialize
	 * resets it to false.
	 */
	static boolean shuffle;
	/**
	 * Set by Play and cleared by Pause and onStop. restartPlayback plays only while it is true, so
	 * Next and Prev start the new track only after Play was pressed.
	 */
	static boolean autoNext;
	/**
	 * Zero-based index into songs for the current track; the labels show it plus one.
	 */
	static int trackIndex;
	String pendingSong = null;
	static TextView autoNextLabel;
	static TextView animalLabel;
	static TextView trackLabel;
	static Random random;
	static List<String> songs;
	static AssetManager assets;
	static MusicPlayer player;
	static AssetFileDescriptor currentSongFd;
	/**
	 * isMidi accepts a file name that contains any entry of this array.
	 */
	private static final String[] midiExtensions = { ".mid" };
	protected static String selection;
	/**
	 * Saved under the Position key and read back in onResume; it falls back to 2 when nothing was
	 * saved.
	 */
	protected static int spinnerPosition;
	int extraCountH = 0;
	int extraCountI = 0;

	// Initialize song list and musicplayer instances;
	// takes defaultSong's index (int) as argument
	public static MusicPlayer createPlayer(int defaultTrackIndex) {
		// Only defaultTrackIndex 0 builds a player; any other value skips the switch and returns
		// null. The file opened is songs.get(trackIndex), not the argument, and its descriptor
		// stays in currentSongFd. On an IOException the stack trace is printed, a toast is shown
		// on instance, and null is returned, so instance must be set before the first call.
		MusicPlayer mp = null;

		switch (defaultTrackIndex) {
		case 0:
			try {
				currentSongFd = assets.openFd("songs/"
						+ songs.get(ToyAnimation.trackIndex));
				mp = new MusicPlayer(currentSongFd);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				Toast.makeText(instance, "Error Loading "
						+ songs.get(ToyAnimation.trackIndex), Toast.LENGTH_LONG).show();
			}
		}
		return mp;
	}

	public static void reloadPlayer() {
		// The old player is released before a new one is built, so two players never hold the
		// audio at once; with an empty song list no new player is created.
		if (player != null) {
			player.release();
		}
		if (songs.size() > 0) {
			player = createPlayer(songIndex);
		}
	}

	// Add the MIDI files of the given list to the song list.
	private void addSongs(String[] list) {
		// A null list, which listSongs returns when it fails, adds nothing; otherwise the asset
		// listing order is kept.
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				if (isMidi(list[i])) {
					songs.add(list[i]);
				}
			}
		}
	}

	// Check the file extension and song type
	// Returns boolean 'true' if song's extension matches.
	// MIDI file extension support. To add further file extension support, add
	// the file's extension to the midiExtensions array
	private boolean isMidi(String listItem) {
		// Matching uses contains, so names ending in .mid or .midi pass, and so does any name with
		// .mid inside it; the test is case-sensitive, so a name ending in .MID fails.
		boolean b = false;
		for (int i = 0; i < midiExtensions.length; i++) {
			if (listItem.contains(midiExtensions[i])) {
				b = true;
				break;
			}
		}
		return b;
	}

	// Restart playback.
	public static void restartPlayback() {
		// Playback starts only while autoNext is set and a player exists; looping is turned off
		// after play, so each track plays once.
		if (autoNext && player != null) {
			player.play();
			player.setLooping(false);
		}
	}

	/**
	 * Direction 0 steps back and 1 steps forward, and both wrap around; any other value leaves the
	 * index as it is before shuffle applies. With 4 songs, forward from index 3 gives 4, which is
	 * more than 3, so it wraps to 0; back from 0 gives -1, so it becomes 3.
	 */
	public static void changeTrack(int direction) {
		// play previous song
		if (direction == 0) {
			trackIndex--;
			if (trackIndex < 0) {
				trackIndex = songs.size() - 1;
			}
		}
		// play next song
		else if (direction == 1) {
			trackIndex++;
			if (trackIndex > songs.size() - 1) {
				trackIndex = 0;
			}
		}
		if (shuffle) {
			// The random pick is moved forward by one, wrapping, until it differs from the stepped
			// index. With 4 songs, trackIndex 2 and a pick of 2, the result is 3.
			int tempIndex = random.nextInt(songs.size());
			while (tempIndex == trackIndex) {
				tempIndex++;
				if (tempIndex > songs.size() - 1) {
					tempIndex = 0;
				}
			}
			trackIndex = tempIndex;
		}
	}

	/**
	 * The order matters. assets and songs must exist before addSongs runs, and songIndex must be
	 * set before reloadPlayer, which builds the first player from trackIndex 0.
	 */
	private void initialize(int defaultTrackIndex) {
		// init layout
		mainImage = (ImageView) findViewById(R.id.buttonPlay);
		// init song list
		songs = new ArrayList<String>();
		// init assets
		assets = getAssets();
		// reset/init track index
		trackIndex = 0;
		// reset/init shuffle
		shuffle = false;
		// reset/init auto next
		autoNext = false;
		// reset/init random object
		random = new Random();
		// get song files from the 'songs' assets folder
		songIndex = defaultTrackIndex;
		// listSongs returns every asset name, and addSongs keeps only the MIDI ones.
		addSongs(listSongs());
		// load default song
		reloadPlayer();
	}

	// Call the animal image view and set the image index.
	private void showAnimal(int animalIndex) {
		// Also stores the view in animalImage, which animateAnimal and onCreate's click wiring
		// depend on, so this must run before them. animalIndex must be between 0 and 15 to index
		// the array.
		animalImage = (ImageView) findViewById(R.id.animalImage);
		animalImage.setImageResource(animalImages[animalIndex]);
	}

	/**
	 * Stores the raw asset names in songFiles, which the spinner adapter shows unfiltered, and
	 * leaves currentSong set to the last name. On an IOException it shows a toast and returns
	 * null.
	 */
	private String[] listSongs() {
		String[] songFilesTmp = null;
		AssetManager assets = getAssets();
		try {
			songFiles = assets.list("songs");
			if (songFiles != null) {
				for (int i = 0; i < songFiles.length; i++) {
					currentSong = songFiles[i];
				}
			}
			songFilesTmp = songFiles;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			songFilesTmp = null;
		}
		return songFilesTmp;
	}

	public boolean loadPreferences(Context context) {
		// Get SharedPreferences for the SpinnerPrefs file
		SharedPreferences prefs = context.getSharedPreferences("SpinnerPrefs",
				Context.MODE_WORLD_READABLE);
		// Load preferences or set defaults if no preferences already saved.
		spinnerPosition = prefs.getInt("Position", 2);
		// Position defaults to 2 and Selection to an empty string. The return value reports
		// whether a position was ever saved, and onResume falls back to resetPosition when it was
		// not.
		selection = prefs.getString("Selection", "");
		// Check if preferences file already exists.
		return prefs.contains("Position");
	}

	public boolean savePreferences(Context context) {
		// Get the SharedPreferences editor for the SpinnerPrefs file
		SharedPreferences.Editor editor = context.getSharedPreferences("SpinnerPrefs",
				Context.MODE_WORLD_READABLE).edit();
		// Save preferences
		editor.putInt("Position", spinnerPosition);
		editor.putString("Selection", selection);
		// commit writes to disk before it returns and reports success, which onPause checks to
		// show its failure toast.
		return editor.commit();
	}

	// Animate the animal image view.
	public void animateAnimal() {
		bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
		wobbleAnim = AnimationUtils.loadAnimation(this, R.anim.wobble);
		// Both animations are loaded again on every tap. For index 5, the wobble started next
		// replaces the bounce, because a view runs one animation at a time.
		animalImage.startAnimation(bounceAnim);
		if (animalIndex == 5) {
			animalImage.startAnimation(wobbleAnim);
		}
	}

	// Reset spinner position to default.
	public void resetPosition() {
		spinnerPosition = 2;
	}

	// Return the stored spinner position
	public int getSpinnerPosition() {
		return spinnerPosition;
	}

	@Override
	public void onClick(View v) {
		// Buttons 1 to 16 map to animalIndex 0 to 15. The modulo by the array length 16 leaves
		// each value unchanged, for example 15 % 16 = 15.
		switch (v.getId()) {
		case R.id.imageButton1:
			animalIndex = 0 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Santa Bear");
			break;
		case R.id.imageButton2:
			animalIndex = 1 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Reindeer");
			break;
		case R.id.imageButton3:
			animalIndex = 2 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Fox");
			break;
		case R.id.imageButton4:
			animalIndex = 3 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Monkey");
			break;
		case R.id.imageButton5:
			animalIndex = 4 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Cat");
			break;
		case R.id.imageButton6:
			animalIndex = 5 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Hippo");
			break;
		case R.id.imageButton7:
			animalIndex = 6 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Moose");
			break;
		case R.id.imageButton8:
			animalIndex = 7 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Lion");
			break;
		case R.id.imageButton9:
			animalIndex = 8 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("B.Panda");
			break;
		case R.id.imageButton10:
			animalIndex = 9 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Horse");
			break;
		case R.id.imageButton11:
			animalIndex = 10 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Pig");
			break;
		case R.id.imageButton12:
			animalIndex = 11 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Dog");
			break;
		case R.id.imageButton13:
			animalIndex = 12 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Rabbit");
			break;
		case R.id.imageButton14:
			animalIndex = 13 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Elephant");
			break;
		case R.id.imageButton15:
			animalIndex = 14 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Duck");
			break;
		case R.id.imageButton16:
			animalIndex = 15 % animalImages.length;
			showAnimal(animalIndex);
			animalLabel.setText("Octopus");
			break;
		case R.id.animalImage:
			// Sound ids follow load order, not animal order, so index 0, the santa bear, plays
			// sound12 and index 9, the horse, plays sound0. The default branch covers index 15 and
			// reuses sound5. Each sound plays at full left and right volume, priority 0, with no
			// loop and at normal rate, and only while soundEnabled is true.
			switch (animalIndex) {
			case 0:
				if (soundEnabled)
					streamId = soundPool.play(sound12, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 1:
				if (soundEnabled)
					streamId = soundPool.play(sound13, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 2:
				if (soundEnabled)
					streamId = soundPool.play(sound14, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 3:
				if (soundEnabled)
					streamId = soundPool.play(sound6, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 4:
				if (soundEnabled)
					streamId = soundPool.play(sound7, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 5:
				if (soundEnabled)
					streamId = soundPool.play(sound8, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 6:
				if (soundEnabled)
					streamId = soundPool.play(sound9, 1.0f, 1.0f, 0, 0, 1.0f);

				break;
			case 7:
				if (soundEnabled)
					streamId = soundPool.play(sound10, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 8:
				if (soundEnabled)
					streamId = soundPool.play(sound11, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 9:
				if (soundEnabled)
					streamId = soundPool.play(sound0, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 10:
				if (soundEnabled)
					streamId = soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 11:
				if (soundEnabled)
					streamId = soundPool.play(sound2, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 12:
				if (soundEnabled)
					streamId = soundPool.play(sound3, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 13:
				if (soundEnabled)
					streamId = soundPool.play(sound4, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			case 14:
				if (soundEnabled)
					streamId = soundPool.play(sound5, 1.0f, 1.0f, 0, 0, 1.0f);
				break;
			default: if (soundEnabled)
						streamId = soundPool.play(sound5, 1.0f, 1.0f, 0, 0, 1.0f);
						break;
			}
			// The animation runs whether or not a sound played.
			animateAnimal();
			break;
		case R.id.leftPanel:
			// Each panel tap replaces the whole background drawable of the root layout.
			backgroundLayout.setBackgroundResource(R.drawable.bg_left);
			break;
		case R.id.rightPanel:
			backgroundLayout.setBackgroundResource(R.drawable.bg_right);
			break;
		case R.id.bottomPanel:
			backgroundLayout.setBackgroundResource(R.drawable.bg_bottom);
			break;

		case R.id.buttonPlay:
			// autoNext must be set before restartPlayback, which checks it. songs.get needs a
			// non-empty list, and the label is one-based: index 0 shows Track No.1.
			autoNext = true;
			restartPlayback();
			trackLabel.setText(songs.get(trackIndex));
			playButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.VISIBLE);
			autoNextLabel.setText("Auto Next   " + "(Track  No."
					+ (trackIndex + 1) + ")");
			break;
		case R.id.buttonPause:
			// Clearing autoNext also stops Next and Prev from starting the rebuilt player.
			autoNext = false;
			player.pause();
			pauseButton.setVisibility(View.GONE);
			playButton.setVisibility(View.VISIBLE);
			break;
		case R.id.buttonNext:
			// changeTrack(1) steps trackIndex forward by one; the new player only starts if autoNext
			// is still set from Play.
			changeTrack(1);
			// reloadPlayer must come after changeTrack, so the new player opens the file at the
			// updated trackIndex.
			reloadPlayer();
			restartPlayback();
			trackLabel.setText(songs.get(trackIndex));
			autoNextLabel.setText("Auto Next   " + "(Track  No."
					+ (trackIndex + 1) + ")");
			break;
		case R.id.buttonPrev:
			// changeTrack(0) steps trackIndex back by one.
			changeTrack(0);
			// Same order as Next: move the index, rebuild the player, then start it only if
			// autoNext is set.
			reloadPlayer();
			restartPlayback();
			trackLabel.setText(songs.get(trackIndex));
			autoNextLabel.setText("Auto Next   " + "(Track  No."
					+ (trackIndex + 1) + ")");
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.toy_animation);

		// instance is set first, as createPlayer's error toast shows on it
		instance = this;
		// initalize the songs and play them
		initialize(0);
		// Static flag set once initialize has finished.
		created = 1;
		// populate spinner selector
		spinner = (Spinner) findViewById(R.id.spinner);
		// The adapter shows songFiles, the raw asset listing, so spinner positions follow that
		// list and can differ from songs when the folder holds non-MIDI files.
		spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				songFiles);
		spinner.setAdapter(spinnerAdapter);

		spinnerListener = new TrackSelectionListener(this, spinnerAdapter);
		spinner.setOnItemSelectedListener(spinnerListener);
		// prompt for a rating

		AppRater.maybeShowRateDialog(this);

		flipper = (ViewFlipper) findViewById(R.id.imageFlipper);
		flipper.startFlipping();
		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.flipper_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.flipper_out));
		// This sets animalImage, which the click wiring further down needs.
		showAnimal(animalIndex);
		// enable always on screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// add shake detection
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		shakeDetector = new ShakeDetector();
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer listener registered here is removed in onPause and onStop and
		// registered again in onResume.
		sensorManager.registerListener(shakeDetector,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);

		// set OnClickListener handlers
		//
		// prev 1st row
		((ImageView) findViewById(R.id.imageButton6)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton7)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton8)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton9)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton10)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton11)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton12)).setOnClickListener(this);
		//
		// prev 2nd row
		((ImageView) findViewById(R.id.imageButton1)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton2)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton3)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton4)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton5)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton13)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton14)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton15)).setOnClickListener(this);
		((ImageView) findViewById(R.id.imageButton16)).setOnClickListener(this);
		//
		// main display
		((ImageView) findViewById(R.id.leftPanel)).setOnClickListener(this);
		((ImageView) findViewById(R.id.rightPanel)).setOnClickListener(this);
		((ImageView) findViewById(R.id.bottomPanel)).setOnClickListener(this);
		animalImage.setOnClickListener(this);
		//
		// next song
		nextButton = (ImageView) findViewById(R.id.buttonNext);
		nextButton.setOnClickListener(this);
		//
		// previous song
		prevButton = (ImageView) findViewById(R.id.buttonPrev);
		prevButton.setOnClickListener(this);

		autoNextLabel = (TextView) findViewById(R.id.auto_next);
		// program tracking
		Tracker tracker = ((KidsAnimalApplication) getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		tracker.setScreenName("com.GaldeNia.KidsAnimal.ToyAnimation");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
		
		bannerAd = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("8B8BB606BFDEB49184C5C3A680DFEECE") // Test Device (Samsung Galaxy S3)
			.addTestDevice("0F0BAED5682C0933C373D41EFF691166") // Test Device (Nexus 7 - WiFi)
			.build();
		bannerAd.loadAd(adRequest);
		backgroundLayout = (RelativeLayout) findViewById(R.id.rootLayout);

		// sound playback stuff
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		sound0 = soundPool.load(this, R.raw.horse, 1);
		sound1 = soundPool.load(this, R.raw.pig, 1);
		sound2 = soundPool.load(this, R.raw.dog, 1);
		sound3 = soundPool.load(this, R.raw.rabbit, 1);
		sound4 = soundPool.load(this, R.raw.elephant, 1);
		sound5 = soundPool.load(this, R.raw.duck, 1);
		sound6 = soundPool.load(this, R.raw.monkey, 1);
		sound7 = soundPool.load(this, R.raw.cat, 1);
		sound8 = soundPool.load(this, R.raw.hippo, 1);
		sound9 = soundPool.load(this, R.raw.moose, 1);
		sound10 = soundPool.load(this, R.raw.lion, 1);
		sound11 = soundPool.load(this, R.raw.panda, 1);
		sound12 = soundPool.load(this, R.raw.santa_bear, 1);
		sound13 = soundPool.load(this, R.raw.reindeer, 1);
		sound14 = soundPool.load(this, R.raw.fox, 1);
		animalLabel = (TextView) findViewById(R.id.animallabel);

		AudioManager audioManager = (AudioManager) ToyAnimation.this
				.getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Current volume as a fraction of the maximum, for example 7 out of 15 gives about 0.47.
		float volume = actualVolume / maxVolume;

		shakeDetector.setOnShakeListener(new ShakeSoundPlayer(this));
		// Get track label
		trackLabel = (TextView) findViewById(R.id.track_label);

		// Get play button
		playButton = (ImageView) findViewById(R.id.buttonPlay);
		// Get pause button
		pauseButton = (ImageView) findViewById(R.id.buttonPause);
		// Assign OnClickListener to play button
		playButton.setOnClickListener(this);
		// Assign OnClickListener to pause button
		pauseButton.setOnClickListener(this);
		playButton.bringToFront();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.toy_animation, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Back opens the splash screen instead of finishing this activity. SINGLE_TOP reuses the
		// splash if it is already on top, and returning true blocks the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(this, Splash.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
		} else { // Else handle the rest of the keys
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_other_apps:
			Intent o = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:\"Example Studio\""));
			startActivity(o);

			break;
		case R.id.action_myapp_rate:

			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.examplestudio.KidsMusical"));
			startActivity(i);
			break;
		case R.id.action_about:
			final Dialog about = new Dialog(this);
			about.setContentView(R.layout.about);
			about.setTitle("About  (Contact)");
			about.setCancelable(true);
			TextView link = (TextView) about.findViewById(R.id.link);
			// LinkMovementMethod makes links in the text clickable. The click listener is given
			// the dialog as well.
			link.setMovementMethod(LinkMovementMethod.getInstance());
			link.setOnClickListener(new AboutLinkClickListener(this, about));
			about.show();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;

	}

	/**
	 * Static reference to the running activity, set in onCreate so that createPlayer's error toast
	 * has a context.
	 */
	public static Activity instance;

	// called when user navigates away from this activity
	@Override
	public void onPause() {
		// Stops shake detection while the screen is hidden. Preferences are saved after
		// super.onPause, and a failed commit shows a toast.
		sensorManager.unregisterListener(shakeDetector);
		if (bannerAd != null) {
			bannerAd.pause();
		}
		super.onPause();
		if (savePreferences(this) == false) {
			Toast.makeText(this, "Failed to write state!", Toast.LENGTH_LONG).show();
		}
	}

	public static int created = 0;

	@Override
	protected void onRestoreInstanceState(Bundle inState) {

		// Restores the picture index that onSaveInstanceState stored under photo_index and shows
		// it again, replacing the default picture set in onCreate.
		animalIndex = inState.getInt("photo_index");
		showAnimal(animalIndex);
		super.onRestoreInstanceState(inState);
	}

	// called when user returns to this activity
	@Override
	protected void onResume() {

		super.onResume();
		sensorManager.registerListener(shakeDetector,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);

		if (bannerAd != null) {
			bannerAd.resume();
		}

		// restore chosen spinner position
		if (loadPreferences(this) == false) {
			resetPosition();
		}
		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		// Puts the spinner back at the saved position, or at 2 when nothing was saved.
		spinner.setSelection(getSpinnerPosition());

		status = GlobalVars.getStatus();
		// Exit in the shared status ends the activity and then kills the whole process.
		// Splash.onCreate sets the value back to Done.
		if ("Exit".equals(status)) {
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under the same photo_index key that onRestoreInstanceState reads.
		outState.putInt("photo_index", animalIndex);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		sensorManager.unregisterListener(shakeDetector);
		// Clearing autoNext and pausing stops the music when the screen is no longer visible; the
		// play button is shown again, so the user must press Play to resume.
		autoNext = false;
		player.pause();
		pauseButton.setVisibility(View.GONE);
		playButton.setVisibility(View.VISIBLE);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Frees the loaded animal sounds and the banner before the activity is destroyed.
		soundPool.release();
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

}
