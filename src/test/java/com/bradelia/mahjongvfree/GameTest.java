/*
 * Drives AppActivity through AppStart.launch, which creates and sizes the GL surface and draws one
 * frame, then checks the results in two ways: the lines logged under the engine tag, and the
 * renderer's private fields read by reflection. Each test builds a fresh activity. The logged
 * lines pile up in order, so a test often compares a slice or the tail against expected text.
 * Touch, key and lifecycle events are queued to the GL thread, and their replies go through the
 * main looper, so AppStart.settle or onGlThread must run before the log is read.
 */
package com.bradelia.mahjongvfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** One test for each thing the game does, started through AppActivity; the engine stand-in logs what it got. */
@RunWith( RobolectricTestRunner.class )
public class GameTest
	{
	/**
	 * Returns the messages logged under aTag, oldest first, as plain strings, so tests can compare
	 * them with List.equals or contains.
	 */
	static List<String> log( String aTag )
		{
		List<String> lines= new ArrayList<>();
		for ( ShadowLog.LogItem item : ShadowLog.getLogsForTag( aTag ) )
			lines.add( item.msg );
		return lines;
		}

	static List<String> engine()
		{
		return log( "engine" );
		}

	static String lastEngineLine()
		{
		List<String> lines= engine();
		// Throws IndexOutOfBoundsException when nothing has been logged under the engine tag,
		// since the index is then -1.
		return lines.get( lines.size() - 1 );
		}

	/**
	 * Reads a declared field of AppRenderer by reflection so private state can be checked; passing
	 * null for aRenderer reads a static field, as the music-pause checks do.
	 */
	static Object field( AppRenderer aRenderer, String aName )
		{
		try
			{
			Field field= AppRenderer.class.getDeclaredField( aName );
			field.setAccessible( true );
			return field.get( aRenderer );
			}
		catch ( ReflectiveOperationException e )
			{
			// A renamed or missing field then fails the test as an assertion, with no throws
			// clause needed on each test.
			throw new AssertionError( e );
			}
		}

	@Test
	public void startGivesTheEngineTheSaveFilesAndFlagsAndLoadsTheSounds()
		{
		AppActivity activity= AppStart.launch().get();
		String data= activity.getFilesDir().getParent() + "/";
		// The data directory is the parent of getFilesDir plus a trailing slash, so both save
		// files sit beside the files directory, not inside it.
		assertTrue( engine().contains( "init flags 0xD, server file " + data + "ZmGameServerZ.bin, session file " + data + "GameSessionZ.bin" ) );
		// After launch, the first four of the nine sound slots are expected to be unloaded and the
		// last five loaded.
		assertArrayEquals( new int[] { 0, 0, 0, 0, 1, 1, 1, 1, 1 }, (int[])field( activity.iRenderer, "iMediaPlayerSoundLoaded" ) );
		// The sw600dp qualifier makes smallestScreenWidthDp 600, so AppActivity passes isTablet as
		// 1 on the next launch; the flags change from 0xD to 0xF, which adds bit 0x2.
		RuntimeEnvironment.setQualifiers( "sw600dp" );
		AppStart.launch();
		// The log still holds the first launch's lines, so the second init line is at index 1.
		assertTrue( engine().stream().filter( line -> line.startsWith( "init flags" ) ).toList().get( 1 ).startsWith( "init flags 0xF," ) );
		}

	@Test
	public void resizeReachesTheEnginePacked()
		{
		AppActivity activity= AppStart.launch().get();
		// AppStart sizes the surface to 1080x1920, and AppActivity passes a 0x0 banner.
		assertTrue( engine().contains( "resize: screen 1080x1920, banner 0x0" ) );
		// A renderer built directly with 320 and 50 shows that the banner size comes from the
		// constructor's second and third arguments.
		new AppRenderer( activity, activity.iHandler, 320, 50, 0, 1 ).onSurfaceChanged( AppStart.gl(), 720, 1280 );
		assertTrue( engine().contains( "resize: screen 720x1280, banner 320x50" ) );
		}

	@Test
	public void eachFrameIsDrawnByTheEngineAndCounted()
		{
		AppActivity activity= AppStart.launch().get();
		AppStart.onGlThread( activity, () ->
			{
			activity.iRenderer.onDrawFrame( null );
			activity.iRenderer.onDrawFrame( null );
			} );
		// Launch drew frame 1 and the two calls here draw frames 2 and 3, so the count is 3.
		assertEquals( "frame 3", lastEngineLine() );
		assertEquals( 3, field( activity.iRenderer, "iRenderCount" ) );
		}

	@Test
	public void touchesAndKeysReachTheEngineAndAMovePlaysItsSound()
		{
		AppActivity activity= AppStart.launch().get();
		AppStart.tap( activity, 500, 800 );
		AppStart.key( activity, KeyEvent.KEYCODE_A );
		AppStart.settle( activity );
		List<String> lines= engine();
		// The tap logs pointer action 0 (ACTION_DOWN) and then 1 (ACTION_UP), and the move line
		// follows the up; keycode 29 is KEYCODE_A, logged for down (type 0) and then up (type 1).
		assertEquals( List.of( "pointer 0 at 500,800", "pointer 1 at 500,800", "move 1, place-piece sound", "key 29, type 0", "key 29, type 1" ), lines.subList( lines.size() - 5, lines.size() ) );
		// Slot 8 of iMediaPlayers holds the place-piece sound, which must be playing after the
		// move.
		assertTrue( ( (MediaPlayer[])field( activity.iRenderer, "iMediaPlayers" ) )[ 8 ].isPlaying() );
		// AppActivity.onKey consumes Back, so onKeyDown returns true; other keys fall through to
		// the Activity default, which returns false for A.
		assertTrue( activity.onKeyDown( KeyEvent.KEYCODE_BACK, new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) ) );
		assertFalse( activity.onKeyDown( KeyEvent.KEYCODE_A, new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A ) ) );
		}

	@Test
	public void leavingPausesTheMusicAndSavesAndComingBackResumesOnNewSoundPlayers()
		{
		ActivityController<AppActivity> controller= AppStart.launch();
		AppActivity activity= controller.get();
		AppStart.tap( activity, 500, 800 );
		controller.pause();
		AppStart.settle( activity );
		// Pausing queues command 200, which the engine logs as command 2; the save line comes just
		// after it.
		assertEquals( "command 2: paused", engine().get( engine().size() - 2 ) );
		assertEquals( "saved 1 moves to " + activity.getFilesDir().getParent() + "/GameSessionZ.bin", lastEngineLine() );
		// Bit 0x4 of the static iBackgroundMusicPaused marks the music as paused by leaving; the
		// other bits are masked off.
		assertEquals( 0x4, (int)field( null, "iBackgroundMusicPaused" ) & 0x4 );
		controller.resume();
		AppStart.settle( activity );
		assertEquals( "command 3: resumed", lastEngineLine() );
		assertEquals( 0, (int)field( null, "iBackgroundMusicPaused" ) & 0x4 );
		MediaPlayer placePiece= ( (MediaPlayer[])field( activity.iRenderer, "iMediaPlayers" ) )[ 8 ];
		// A fresh surface, as a device makes on resume, releases the old place-piece player to END
		// and clears every loaded flag.
		AppStart.surface( activity );
		assertEquals( ShadowMediaPlayer.State.END, shadowOf( placePiece ).getState() );
		assertArrayEquals( new int[ 9 ], (int[])field( activity.iRenderer, "iMediaPlayerSoundLoaded" ) );
		}

	@Test
	public void windowFocusAndLeavingHoldTheirOwnPauseBits()
		{
		ActivityController<AppActivity> controller= AppStart.launch();
		AppRenderer renderer= controller.get().iRenderer;
		controller.windowFocusChanged( false );
		// Losing focus sets bit 0x1 and pausing sets 0x2. Each event clears only its own bit, so
		// regaining focus while paused leaves 0x2, and resuming while unfocused leaves 0x1.
		assertEquals( 0x1, field( renderer, "iAnimationPaused" ) );
		controller.pause();
		AppStart.settle( controller.get() );
		assertEquals( 0x3, field( renderer, "iAnimationPaused" ) );
		controller.windowFocusChanged( true );
		assertEquals( 0x2, field( renderer, "iAnimationPaused" ) );
		controller.windowFocusChanged( false ).resume();
		AppStart.settle( controller.get() );
		assertEquals( 0x1, field( renderer, "iAnimationPaused" ) );
		}

	@Test
	public void glyphsAreDrawnIntoTheSharedBufferAndTheirSizeComesBackPacked()
		{
		AppActivity activity= AppStart.launch().get();
		List<String> lines= engine();
		// The seven glyph lines follow straight after frame 1 in the log, one for each letter of
		// Mahjong.
		int first= lines.indexOf( "frame 1" ) + 1;
		for ( int index= 0; index < 7; index++ )
			{
			Matcher glyph= Pattern.compile( "glyph " + "Mahjong".charAt( index ) + ": (\\d+)x76, (\\d+) pixels drawn" ).matcher( lines.get( first + index ) );
			assertTrue( lines.get( first + index ), glyph.matches() );
			int drawn= Integer.parseInt( glyph.group( 2 ) );
			// Each glyph must draw some pixels but not fill its whole width-by-76 box.
			assertTrue( drawn > 0 && drawn < Integer.parseInt( glyph.group( 1 ) ) * 76 );
			}
		// The result packs 66 into the high 16 bits and 49 into the low 16 bits: (66 << 16) + 49 =
		// 4325376 + 49 = 4325425.
		assertEquals( ( 66 << 16 ) + 49, activity.iRenderer.fromJNIDrawCharacter( new char[] { 'M' }, 0 ) );
		}

	@Test
	public void texturesAreMadeForTheBitmapsWithAResource()
		{
		AppActivity activity= AppStart.launch().get();
		List<String> lines= engine();
		int first= lines.indexOf( "texture 0x64: name 1, 48x48" );
		// Texture names come from gl() in order, 1 to 9, and each texture is 8 pixels wider than
		// the one before; ids 0x67 and 0x1 get no texture.
		assertEquals( List.of( "texture 0x64: name 1, 48x48", "texture 0x65: name 2, 56x56", "texture 0x66: name 3, 64x64", "texture 0x68: name 4, 72x72", "texture 0x2: name 5, 80x80", "texture 0x3: name 6, 88x88", "texture 0x4: name 7, 96x96", "texture 0x5: name 8, 104x104", "texture 0x6: name 9, 112x112" ), lines.subList( first, first + 9 ) );
		AppStart.onGlThread( activity, () ->
			{
			activity.iRenderer.fromJNILoadBitmap( 0x7 );
			activity.iRenderer.fromJNILoadBitmap( 0x67 );
			} );
		// The two loads above log nothing, so the log must still equal the copy taken before them.
		assertEquals( lines, engine() );
		}

	@Test
	public void eachStringIdGivesItsOwnText() throws ReflectiveOperationException
		{
		AppActivity activity= AppStart.launch().get();
		assertTrue( engine().contains( "strings: 189 loaded, 186 with text, title Mahjong" ) );
		AppRenderer renderer= activity.iRenderer;
		// Each static R_STR_ constant of AppRenderer is checked against the R.string resource with
		// the same name.
		for ( Field id : AppRenderer.class.getDeclaredFields() )
			if ( id.getName().startsWith( "R_STR_" ) )
				{
				id.setAccessible( true );
				String text= renderer.fromJNILoadString( id.getInt( null ) );
				// Ids whose names begin with R_STR_INVITE_TO_DOWNLOAD give empty text, and the two
				// ids named next give the title Mahjong instead of their own resource.
				if ( id.getName().startsWith( "R_STR_INVITE_TO_DOWNLOAD" ) )
					assertEquals( "", text );
				else if ( id.getName().equals( "R_STR_NO_PIECE_ONSQ" ) || id.getName().equals( "R_STR_NO_LEGALMOVES" ) )
					assertEquals( "Mahjong", text );
				else
					assertEquals( id.getName(), activity.getString( R.string.class.getField( id.getName() ).getInt( null ) ), text );
				}
		assertEquals( "Mahjong", renderer.fromJNILoadString( 189 ) );
		assertEquals( List.of( "New Game", "Layout 7", "en" ), List.of( renderer.fromJNILoadString( 11 ), renderer.fromJNILoadString( 128 ), renderer.fromJNILoadString( 55 ) ) );
		}

	@Test
	public void backMakesTheEngineAskToExitAndTheActivityFinishes()
		{
		AppActivity activity= AppStart.launch().get();
		// Launch sends dialogs 102 and 110, which the handler only logs.
		assertEquals( List.of( "no service for dialog 102", "no service for dialog 110" ), log( "AppActivity" ) );
		AppStart.key( activity, KeyEvent.KEYCODE_BACK );
		AppStart.settle( activity );
		// Back leads the engine to set the dialog text to Exit, and the handler's finish call
		// leaves the activity finishing.
		assertEquals( "Exit", activity.iRenderer.iDialogText );
		assertTrue( activity.isFinishing() );
		}

	@Test
	public void theHandlerSharesRatesAndOpensTheStoreAndOtherwiseDoesNothing()
		{
		// The activity is only created, with no surface or frame, so the handler sees just the
		// messages sent below.
		AppActivity activity= Robolectric.buildActivity( AppActivity.class ).create().get();
		AppRenderer renderer= activity.iRenderer;
		renderer.fromJNIDialogMessage( "Score 42".toCharArray(), 8 );
		// As RulesTest shows, type 1 becomes dialog 1 (share), type 13 becomes 111 (rate) and type
		// 3 becomes 101, which is only logged; with the marketplace message, that makes two store
		// pages and one share.
		renderer.fromJNIDisplayDialog( 1, 0 );
		renderer.fromJNIDisplayDialog( 13, 0 );
		renderer.fromJNIDisplayMarketPlace( 3 );
		renderer.fromJNIDisplayDialog( 3, 0 );
		shadowOf( activity.getMainLooper() ).idle();
		for ( int page= 0; page < 2; page++ )
			{
			Intent store= shadowOf( activity ).getNextStartedActivity();
			assertEquals( Intent.ACTION_VIEW, store.getAction() );
			assertEquals( "market://details?id=com.bradelia.mahjongvfree", store.getDataString() );
			}
		Intent share= shadowOf( activity ).getNextStartedActivity();
		assertEquals( Intent.ACTION_SEND, share.getAction() );
		assertEquals( "text/plain", share.getType() );
		assertEquals( "Score 42", share.getStringExtra( Intent.EXTRA_TEXT ) );
		// Dialog 101 starts nothing, and finish is never called.
		assertNull( shadowOf( activity ).getNextStartedActivity() );
		assertFalse( activity.isFinishing() );
		}

	@Test
	public void theSignedInQueryAlwaysSaysNo()
		{
		AppActivity activity= AppStart.launch().get();
		assertTrue( engine().contains( "signed in: 0" ) );
		// Integer query 1 answers -1.
		assertEquals( -1, activity.iRenderer.fromJNIGetInteger( 1 ) );
		}
	}
