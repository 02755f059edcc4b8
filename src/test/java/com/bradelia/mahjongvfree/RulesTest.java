/*
 * Checks AppRenderer's rules one at a time, mostly on renderers built straight from the
 * application, with no activity or surface. The rules covered are how dialog types map to message
 * ids, the limit on font slots, what happens to commands sent before a surface exists, the bit
 * handling of background-music pausing, and what a sound needs before it plays. Tests that need
 * engine output launch AppActivity through AppStart and read the engine log through GameTest's
 * helpers; a null handler is passed where no message is expected.
 */
package com.bradelia.mahjongvfree;

import static com.bradelia.mahjongvfree.GameTest.engine;
import static com.bradelia.mahjongvfree.GameTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rules and error paths that the game rests on. */
@RunWith( RobolectricTestRunner.class )
public class RulesTest
	{
	/**
	 * Serves as the context for renderers that need no activity.
	 */
	private final Application iApplication= RuntimeEnvironment.getApplication();

	@Test
	public void eachDialogTypeHasItsOwnIdAndATypeWithoutACaseSendsNothing()
		{
		// Each message is copied with Message.obtain, since the looper recycles the original once
		// handleMessage returns.
		List<Message> sent= new ArrayList<>();
		Handler handler= new Handler( Looper.getMainLooper() )
			{
			public void handleMessage( Message aMessage )
				{
				sent.add( Message.obtain( aMessage ) );
				}
			};
		AppRenderer renderer= new AppRenderer( iApplication, handler, 0, 0, 0, 1 );
		// Fifteen types are sent, but message i is paired with type i only for 0 to 13, so type 14
		// is the one with no case and it sends nothing; arg2 carries 50 + type through unchanged.
		for ( int type= 0; type <= 14; type++ )
			renderer.fromJNIDisplayDialog( type, 50 + type );
		renderer.fromJNIDisplayMarketPlace( 7 );
		shadowOf( Looper.getMainLooper() ).idle();
		// Types 0 and 1 keep their own number, and types 2 to 13 map to 100 to 111.
		int[] ids= { 0, 1, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111 };
		assertEquals( ids.length + 1, sent.size() );
		for ( int type= 0; type < ids.length; type++ )
			assertEquals( List.of( AppRenderer.EJniMsgShowDialog, ids[ type ], 50 + type ), List.of( sent.get( type ).what, sent.get( type ).arg1, sent.get( type ).arg2 ) );
		Message market= sent.get( ids.length );
		// The marketplace message carries the product in arg1 and -1 in arg2.
		assertEquals( List.of( AppRenderer.EJniMsgLaunchMarketPlace, 7, -1 ), List.of( market.what, market.arg1, market.arg2 ) );
		}

	@Test
	public void theTwentyFifthFontIsRefusedAndADeletedSlotIsTakenAgain()
		{
		AppRenderer renderer= new AppRenderer( iApplication, null, 0, 0, 0, 1 );
		// Slots come back as 1 to 23 in order and the next load returns -1; after slot 5 is
		// deleted, the next load takes slot 5 again.
		for ( int slot= 1; slot < 24; slot++ )
			assertEquals( slot, renderer.fromJNILoadFont( 20, 1, 0 ) );
		assertEquals( -1, renderer.fromJNILoadFont( 20, 1, 0 ) );
		renderer.fromJNIDeleteFont( 5 );
		assertEquals( 5, renderer.fromJNILoadFont( 20, 1, 0 ) );
		}

	@Test
	public void commandsBeforeTheSurfaceAreDroppedAndARewardIsClaimedOnce()
		{
		AppActivity activity= AppStart.launch().get();
		List<String> before= engine();
		// This renderer has had no onSurfaceCreated, so command 200 is dropped without reaching
		// the engine and the log is unchanged.
		new AppRenderer( activity, activity.iHandler, 0, 0, 0, 1 ).onHandleCommand( 200 );
		assertEquals( before, engine() );
		// With a reward pending, the first resume also claims it, and the second resume logs no
		// claim; command 7 is logged with no text.
		activity.iRenderer.iClaimRewardRequired= 1;
		AppStart.onGlThread( activity, () ->
			{
			activity.iRenderer.onHandleCommand( 201 );
			activity.iRenderer.onHandleCommand( 201 );
			activity.iRenderer.onHandleCommand( 7 );
			} );
		List<String> lines= engine();
		assertEquals( List.of( "command 3: resumed", "command 5: reward claimed", "command 3: resumed", "command 7" ), lines.subList( before.size(), lines.size() ) );
		}

	@Test
	public void backgroundMusicClearsBeforeSettingAndTreatsTheLoopingBitAsARequest() throws IOException
		{
		AppRenderer renderer= new AppRenderer( iApplication, null, 0, 0, 0, 1 );
		// A 1000 ms duration lets the shadow player prepare, so start and pause change its state.
		ShadowMediaPlayer.setMediaInfoProvider( aSource -> new ShadowMediaPlayer.MediaInfo( 1000, 0 ) );
		MediaPlayer music= new MediaPlayer();
		music.setDataSource( "music" );
		music.prepare();
		( (MediaPlayer[])field( renderer, "iMediaPlayers" ) )[ 0 ]= music;
		// Clearing with ~0 and setting nothing starts the music.
		renderer.handlePauseResumeBackgroundMusic( 0, ~0 );
		assertTrue( music.isPlaying() );
		// Clearing 0x4 and then setting it leaves exactly 0x4, and the music pauses.
		renderer.handlePauseResumeBackgroundMusic( 0x4, 0x4 );
		assertEquals( 0x4, field( null, "iBackgroundMusicPaused" ) );
		assertFalse( music.isPlaying() );
		// Clearing 0x4 while asking for 0x8 leaves no bits set and turns looping on without
		// starting playback.
		renderer.handlePauseResumeBackgroundMusic( 0x8, 0x4 );
		assertEquals( 0, field( null, "iBackgroundMusicPaused" ) );
		assertTrue( music.isLooping() );
		assertFalse( music.isPlaying() );
		music.setLooping( false );
		// Setting 0x8 with 0x2 and clearing nothing keeps both bits, giving 0xA, and leaves
		// looping off.
		renderer.handlePauseResumeBackgroundMusic( 0x8 | 0x2, 0 );
		assertEquals( 0xA, field( null, "iBackgroundMusicPaused" ) );
		assertFalse( music.isLooping() );
		}

	@Test
	public void aSoundPlaysOnlyInNormalRingerModeAndOnceLoaded()
		{
		AppActivity activity= AppStart.launch().get();
		AppRenderer renderer= new AppRenderer( activity, activity.iHandler, 0, 0, 0, 1 );
		renderer.onSurfaceCreated( AppStart.gl(), null );
		MediaPlayer placePiece= ( (MediaPlayer[])field( renderer, "iMediaPlayers" ) )[ 8 ];
		// Straight after the surface is created the sound does not play; it becomes playable only
		// after the main looper is idled.
		renderer.fromJNIPlaySound( 8 );
		assertFalse( placePiece.isPlaying() );
		shadowOf( Looper.getMainLooper() ).idle();
		AudioManager audio= activity.getSystemService( AudioManager.class );
		// Silent and vibrate ringer modes both keep the sound from playing; only normal mode lets
		// it play.
		for ( int mode : new int[] { AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE } )
			{
			audio.setRingerMode( mode );
			renderer.fromJNIPlaySound( 8 );
			assertFalse( placePiece.isPlaying() );
			}
		audio.setRingerMode( AudioManager.RINGER_MODE_NORMAL );
		renderer.fromJNIPlaySound( 8 );
		assertTrue( placePiece.isPlaying() );
		}
	}
