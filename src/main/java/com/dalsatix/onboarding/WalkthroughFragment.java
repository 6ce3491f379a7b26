/*
 * Runs a three-page walkthrough in a ViewPager where each page plays a bundled video while the
 * host shows the matching title and text. PAGES holds the string resources for each page; the
 * adapter turns each page's video resource into a file name for a WalkthroughPageFragment, which
 * builds an ExoPlayer on an asset URI. Swipes, the arrow buttons and the tab strip all go through
 * the ViewPager, whose selection listener keeps the text and the bound current position in step. A
 * page plays only while it is the visible pager item and rewinds whenever it is shown or hidden.
 */
package com.dalsatix.onboarding;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalsatix.R;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.activities.OnboardingActivity;
import com.dalsatix.databinding.WalkthroughFragmentBinding;

public class WalkthroughFragment extends CustomFragment {

	private WalkthroughFragmentBinding binding;
	/**
	 * Array order is page order; position indexes it directly in refreshTextAndArrows and getItem,
	 * and the adapter count is PAGES.length, so the two always agree.
	 */
	private final WalkthroughPage[] PAGES = new WalkthroughPage[] {
			new WalkthroughPage(R.string.walkthrough_1_title, R.string.walkthrough_1_text, R.string.walkthrough_video_1),
			new WalkthroughPage(R.string.walkthrough_2_title, R.string.walkthrough_2_text, R.string.walkthrough_video_2),
			new WalkthroughPage(R.string.walkthrough_3_title, R.string.walkthrough_3_text, R.string.walkthrough_video_3)
	};

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = WalkthroughFragmentBinding.inflate(inflater);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.setFragment(this);
		binding.viewPager.setAdapter(new Adapter(getChildFragmentManager()));
		// Keeps every page alive (3 here), so a page's player is not released and rebuilt when the
		// user swipes two pages away.
		binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getCount());
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				refreshTextAndArrows(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		// The listener fires only on changes, so the text and position for the starting page are
		// set here explicitly.
		refreshTextAndArrows(binding.viewPager.getCurrentItem());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	private void refreshTextAndArrows(int position) {
		binding.titleView.setText(PAGES[position].title);
		binding.textView.setText(PAGES[position].text);
		// This stored position is what showPreviousPage and showNextPage step from.
		binding.setCurrentItemPosition(position);
	}

	public void showPreviousPage() {
		// On page 0 this asks for -1, which ViewPager clamps to 0; showNextPage on the last page
		// is clamped to it the same way.
		binding.viewPager.setCurrentItem(binding.getCurrentItemPosition() - 1);
	}

	public void showNextPage() {
		binding.viewPager.setCurrentItem(binding.getCurrentItemPosition() + 1);
	}

	public void finishWalkthrough() {
		((OnboardingActivity) getActivity()).closeOnComplete();
	}

	public static class WalkthroughPageFragment extends Fragment {

		private static final String EXTRA_VIDEO_FILE_NAME = " video_file_name";

		private SimpleExoPlayer player;

		@Override
		@Nullable
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			return inflater.inflate(R.layout.walkthrough_page_fragment, container, false);
		}

		@Override
		public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);

			Uri videoUri = Uri.parse("asset:///" + getArguments().getString(EXTRA_VIDEO_FILE_NAME));
			PlayerView playerView = view.findViewById(R.id.playerView);

			AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
			DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

			// One player per view: it is created here and released in onDestroyView.
			player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
			playerView.setPlayer(player);

			DefaultDataSourceFactory dataSourceFactory =
					new DefaultDataSourceFactory(
							getContext(),
							Util.getUserAgent(getContext(), getString(R.string.app_name)),
							new DefaultBandwidthMeter());
			ProgressiveMediaSource videoSource =
					new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
							.createMediaSource(videoUri);

			player.prepare(videoSource);

			// setUserVisibleHint can run before this view exists, while player is still null, so
			// playback for a page that is already visible starts here instead.
			if (getUserVisibleHint())
				player.setPlayWhenReady(true);
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			player.release();
			player = null;
		}

		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			// The pager adapter calls this as the current item changes; the null checks cover
			// calls before onViewCreated and after onDestroyView.
			super.setUserVisibleHint(isVisibleToUser);

			// If this is visible then bring the player to the beginning and start playing
			//      but if this is not visible to the user then pause it and bring to the beginning
			if (isVisibleToUser) {
				if (player != null) {
					player.seekTo(0);
					player.setPlayWhenReady(true);
				}
			} else {
				if (player != null) {
					player.seekTo(0);
					player.setPlayWhenReady(false);
				}
			}
		}

		@Override
		public void onStart() {
			super.onStart();
			// Only the visible page resumes when the fragment starts again; hidden pages stay
			// paused.
			if (getUserVisibleHint())
				player.setPlayWhenReady(true);
		}

		@Override
		public void onStop() {
			// Pauses before super.onStop so playback stops as the fragment leaves the screen.
			if (getUserVisibleHint())
				player.setPlayWhenReady(false);
			super.onStop();
		}

		/**
		 * The file name goes into the arguments so a page recreated by the system still knows
		 * which video to load.
		 */
		public static WalkthroughPageFragment newInstance(String videoFileId) {
			Bundle args = new Bundle();
			args.putString(EXTRA_VIDEO_FILE_NAME, videoFileId);
			WalkthroughPageFragment walkthroughPageFragment = new WalkthroughPageFragment();
			walkthroughPageFragment.setArguments(args);
			return walkthroughPageFragment;
		}
	}

	/**
	 * Non-static inner class, so each instance keeps a reference to its WalkthroughFragment.
	 */
	public class WalkthroughPage {

		@StringRes
		public final int title;
		@StringRes
		public final int text;
		@StringRes
		public final int videoFileName;

		public WalkthroughPage(@StringRes int title, @StringRes int text, @StringRes int videoFileName) {
			this.title = title;
			this.text = text;
			this.videoFileName = videoFileName;
		}
	}

	private class Adapter extends FragmentPagerAdapter {

		public Adapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return PAGES.length;
		}

		@Override
		public Fragment getItem(int position) {
			// The video resource holds a file name string, resolved with the host's getString;
			// FragmentPagerAdapter calls getItem only when no fragment exists yet for that
			// position.
			return WalkthroughPageFragment.newInstance(getString(PAGES[position].videoFileName));
		}

	}

}
