/*
 * Binds a list of SubIssuesSolution entries to RecyclerView rows, and only the selected row
 * expands to show its details, image and optional video. setSelection moves the selection and
 * rebinds the old and new rows, while setListItems swaps the whole list. When the play button is
 * tapped, the row plays a stored file if one is found; otherwise it starts a download and plays
 * the remote link. The adapter records the playing VideoView so pauseVideo can pause it. Row state
 * reaches the layout through data-binding variables set on each bind.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.obbetia.haveanissue.databinding.SubIssuesListItemBinding
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution
import com.obbetia.haveanissue.utils.OnClick
import com.obbetia.haveanissue.utils.isEmptyString
import com.obbetia.haveanissue.utils.showToast

class SubIssuesListAdapter(
    viewModel: SubIssueViewModel,
    val onClick: OnClick,
    subIssuesList: List<SubIssuesSolution>
) :
    RecyclerView.Adapter<SubIssuesListAdapter.MyViewHolder>() {

    var subIssueViewModel: SubIssueViewModel

    var subIssuesList: List<SubIssuesSolution>
    /**
     * Index of the expanded row; -1 means none is selected, so no position matches it in bindUI.
     */
    var clickedPosition = -1
    /**
     * Local path or remote link most recently given to a VideoView.
     */
    var playedVideoLink: String? = null
    /**
     * VideoView currently playing, if any; it is cleared on completion and on selection change, so
     * pauseVideo does nothing afterwards.
     */
    var videoViewSelected: VideoView? = null

    init {
        this.subIssueViewModel = viewModel
        this.subIssuesList = subIssuesList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            SubIssuesListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindUI(position)
    }

    override fun getItemCount(): Int {
        return this.subIssuesList.size
    }

    /**
     * The old index is notified before it is overwritten, so both the row losing the selection and
     * the row gaining it are rebound; moving from 2 to 5 rebinds rows 2 and 5.
     */
    fun setSelection(position: Int) {
        notifyItemChanged(clickedPosition)
        clickedPosition = position
        notifyItemChanged(clickedPosition)
        this.videoViewSelected = null
    }

    /**
     * Replaces the list and redraws every row; clickedPosition is kept, so it now points at the
     * same index in the new list.
     */
    fun setListItems(issuesList: List<SubIssuesSolution>) {
        this.subIssuesList = issuesList
        notifyDataSetChanged()
    }

    fun pauseVideo() {
        videoViewSelected?.let {
            it.pause()
        }
    }

    inner class MyViewHolder(private val binding: SubIssuesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every row gets its position, the selected index, its title and the ViewModel; only the
         * selected row gets the detail fields and click handlers below.
         */
        fun bindUI(position: Int) {
            this.binding.position = position
            this.binding.selectedPosition = clickedPosition
            this.binding.title = subIssuesList[position].title
            this.binding.viewModel = subIssueViewModel

            if (position == clickedPosition) {
                this.binding.issueSublistInstruction.tag = onClick
                this.binding.issueSublistInstruction1.tag = onClick
                this.binding.subIssue = subIssuesList[position]
                // The play button and the image show only when isEmptyString reports a video link
                // or image URL; the expand control stays hidden until playback starts.
                this.binding.showPlayButton = !isEmptyString(subIssuesList[position].video)
                this.binding.showImageView = !isEmptyString(subIssuesList[position].imageUrl)
                this.binding.showExpand = false

                if (!isEmptyString(subIssuesList[position].video)) {
                    this.binding.videoDurationTextview.text = subIssuesList[position].videoDuration

                    this.binding.expandButton.setOnClickListener {
                        onClick.onClickView("video_view_expand")
                    }
                    // The handler reads subIssuesList[position] at tap time, using the position
                    // captured when the row was bound.
                    this.binding.playButton.setOnClickListener { view ->
                        val fileName: String =
                            subIssueViewModel.getFileName(subIssuesList[position].video)
                        // The tap is logged only when the entry has an id, which is passed as an
                        // Int.
                        subIssuesList[position].id?.let {
                            this@SubIssuesListAdapter.subIssueViewModel.logVideoPlayButtonClickEvent(
                                it.toInt()
                            )
                        }
                        // Play the stored copy if present, otherwise stream the video and download it
                        with(subIssueViewModel) {
                            // hasExternalStorageFile is an extension on Context declared in the
                            // ViewModel, hence the with block; a non-null result is the stored
                            // copy's location.
                            view.context.hasExternalStorageFile(fileName)
                        }.let {
                            if (it != null) {
                                playedVideoLink = it
                                this@MyViewHolder.binding.videoView.setVideoURI(
                                    Uri.parse(
                                        playedVideoLink
                                    )
                                )
                            } else {
                                // With no stored copy the video needs a connection; offline, the
                                // tap only shows a toast and leaves the row unchanged.
                                if (subIssueViewModel.networkHelper.isCurrentlyConnected()) {
                                    subIssuesList[position].video?.let { video ->
                                        subIssueViewModel.downloadUrl(
                                            view.context,
                                            video,
                                            fileName
                                        )
                                    }
                                    // Playback uses the remote link, not the file being
                                    // downloaded.
                                    playedVideoLink = subIssuesList[position].video

                                    this@MyViewHolder.binding.videoView.setVideoURI(
                                        Uri.parse(
                                            playedVideoLink
                                        )
                                    )
                                } else {
                                    view.context.showToast("No internet connection")
                                    return@setOnClickListener
                                }
                            }
                        }


                        // Reached only after a URI was set; the row then swaps its play button and
                        // image for the playing video and the expand control.
                        this@MyViewHolder.binding.videoView.requestFocus()
                        this@MyViewHolder.binding.videoView.start()
                        this@MyViewHolder.binding.showPlayButton = false
                        this@MyViewHolder.binding.showImageView = false
                        this@MyViewHolder.binding.showExpand = true

                        this@MyViewHolder.binding.videoView.isEnabled = true
                        this@MyViewHolder.binding.issueInfoImage.isEnabled = true

                        // Recorded so pauseVideo can reach this view from outside the holder.
                        videoViewSelected = this@MyViewHolder.binding.videoView

                        // The MediaController is attached only after the video is prepared and is
                        // anchored to the VideoView.
                        this@MyViewHolder.binding.videoView.setOnPreparedListener {
                            val mediaController = MediaController(view.context)
                            mediaController.setAnchorView(this@MyViewHolder.binding.videoView)
                            this@MyViewHolder.binding.videoView.setMediaController(mediaController)
                        }

                        // On completion the row returns to its pre-play look, disables both views,
                        // detaches the controller and stops being tracked.
                        this@MyViewHolder.binding.videoView.setOnCompletionListener {
                            this@SubIssuesListAdapter.videoViewSelected = null
                            this@MyViewHolder.binding.showPlayButton = true
                            this@MyViewHolder.binding.showImageView = true
                            this@MyViewHolder.binding.showExpand = false

                            this@MyViewHolder.binding.videoView.isEnabled = false
                            this@MyViewHolder.binding.issueInfoImage.isEnabled = false

                            this@MyViewHolder.binding.videoView.setMediaController(null)
                        }
                    }
                }
            }
        }
    }
}
