/*
 * Shows one page of call participants as tiles in a GridLayout and keeps those tiles in step with
 * the page's membership and media streams. setPageGroups stores the pages, picks the group at
 * pageIndex, rebuilds the tiles through updateParticipants and re-links the tab dots to the
 * activity's ViewPager2. updateParticipants drops tiles for participants no longer on the page,
 * inflates tiles for new ones and attaches a ParticipantStreamListener to each. updateGridLayout
 * then gives every tile a row and column. onViewCreated wires this to the room's
 * ParticipantRegistry, and onPause and onResume send pauseConsumer and resumeConsumer requests for
 * remote video on this page.
 */
package com.telsaren.livevideochatcall

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import live.videosdk.rtc.android.VideoView
import org.json.JSONObject
import org.webrtc.VideoTrack

@SuppressLint("MissingInflatedId")
class ParticipantGridFragment : Fragment {
    /**
     * Index into pageGroups of the page this fragment shows. When it is at or past
     * pageGroups.size, setPageGroups, onPause and onResume do nothing for the page.
     */
    var pageIndex = 0
    var roomSession: MeetingSession? = null
    var participantRegistry: ParticipantRegistry? = null
    /**
     * Tile view for each participant id that has one. updateGridLayout sizes columns from this
     * map's size, not from the grid's child count.
     */
    val participantViewMap: HashMap<String?, View?> = HashMap()
    var joinListener: ParticipantListenerHolder? = null
    /**
     * Assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var participantGrid: GridLayout
    /**
     * The page's participants, set by setPageGroups. updateParticipants dereferences it with !!,
     * so setPageGroups must run first.
     */
    var currentPageGroup: MutableList<Participant>? = null
    @JvmField
    var popupWindow: PopupWindow? = null
    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null
    var tabMediator: TabLayoutMediator? = null
    var pageGroups: MutableList<MutableList<Participant>>? = null
    /**
     * Participants that have a tile, keyed by id. It stays null until the first tile is added, and
     * onDestroy sets it back to null.
     */
    var participantsById: ConcurrentHashMap<String?, Participant?>? = null

    /**
     * roomSession is read by onViewCreated for the registry lookup and by updateParticipants for
     * the participant labelled "You".
     */
    constructor(roomSession: MeetingSession?, pageIndex: Int) {
        this.roomSession = roomSession
        this.pageIndex = pageIndex
    }

    /**
     * With this constructor roomSession stays null and pageIndex stays 0, so setup in
     * onViewCreated stops at roomSession!! unless roomSession is assigned first.
     */
    constructor()

    /**
     * For each member of currentPageGroup the method first tears down tiles whose participant is
     * not in the group, then adds a tile if the member's id is not yet in participantsById. A
     * second call with the same group adds nothing. localPart decides which tile keeps its card
     * foreground.
     */
    fun updateParticipants(localPart: Participant?) {
        // The sweep sits inside this loop, so it runs only when the group has at least one member,
        // and after the first member's pass nothing is left to remove.
        for (participant in currentPageGroup!!) {
            if (participantsById != null) {
                for ((_, value) in participantsById!!) {
                    if (!currentPageGroup!!.contains(value)) {

                        // Removing from a ConcurrentHashMap while iterating it is allowed, and the
                        // loop carries on over the remaining entries.
                        participantsById!!.remove(value!!.id)
                        // The tile is read here, before its map entry goes below. partView!!
                        // expects every tracked participant to have a tile.
                        val partView = participantViewMap[value.id]

                        val videoView: VideoView =
                            (partView!!.findViewById<View>(R.id.partVideoView) as VideoView)
                        videoView.setMirror(true)
                        videoView.OooO0oO()
                        // The listener is matched by identity on this tile's VideoView, so only
                        // the listener added for this tile is dropped from the participant's
                        // listeners.
                        value.listeners.removeIf { it is ParticipantStreamListener && it.videoView === videoView }

                        participantGrid.removeView(participantViewMap[value.id])
                        participantViewMap.remove(value.id)

                        // Re-flows the remaining tiles after each removal, using the
                        // non-orientation layout.
                        updateGridLayout(false)
                    }
                }
            }

            // Skip if already added
            if (participantsById == null || !participantsById!!.containsKey(participant.id)) {
                // Created lazily, which is how a fresh map appears after onDestroy has cleared it.
                if (participantsById == null) participantsById = ConcurrentHashMap<String?, Participant?>()
                participantsById!![participant.id] = participant

                val context = context
                val inflater =
                    LayoutInflater.from(context)
                val participantView =
                    inflater.inflate(R.layout.item_participant_meet, participantGrid, false)
                // Registered before the grid gets the view, because the sweep above finds tiles
                // through this map.
                participantViewMap[participant.id] = participantView

                val cardView =  participantView.findViewById<CardView>(R.id.ParticipantCard_meet)
                val ivMicStatus =
                    participantView.findViewById<ImageView>(R.id.ivMicStatus_meet)

                // Only a tile whose id equals localPart's keeps the layout's card foreground. With
                // localPart null, as in onViewCreated, every tile loses it.
                if (localPart == null) {
                    cardView.foreground = null
                } else if (participant.id != localPart.id) {
                    cardView.foreground = null
                }


                // This StreamStatus is bound to the participant and the network icon, and both the
                // stream loop and the listener call markActive on it.
                val streamStatus = StreamStatus(
                    participant,
                    participantView.findViewById<ImageView>(R.id.ivNetwork_meet),
                    17,
                    false
                )

                // A tap on the network icon runs a PopupClickListener built with this fragment,
                // the icon and the participant.
                participantView.findViewById<View>(R.id.ivNetwork_meet)
                    .setOnClickListener(
                        PopupClickListener(
                            this,
                            participantView.findViewById<View>(R.id.ivNetwork_meet),
                            participant,
                            2
                        )
                    )

                val tvName =
                    participantView.findViewById<TextView>(R.id.tvName_meet)
                val txtParticipantName =
                    participantView.findViewById<TextView>(R.id.txtParticipantName_meet)
                // The ParticipantStreamListener added below holds this VideoView. The sweep above
                // and onDestroy use it to find that listener by identity.
                val videoView: VideoView =
                    participantView.findViewById<View>(R.id.partVideoView) as VideoView
                videoView.setMirror(true)

                // The participant held in roomSession.pendingQueue is the one labelled "You". The
                // cast throws if that value is not a Participant.
                val sessionid = roomSession!!.pendingQueue as Participant
                if (participant.id == sessionid.id) {
                    tvName.text = "You"
                } else {
                    tvName.text = participant.displayName
                }


                val name = participant.displayName

                // An empty displayName gives an empty initial.
                val initial = name.take(1)

                // For a displayName of "Guest" the placeholder shows "G".
                txtParticipantName.text = initial



                // Attaches streams that exist at join time. Every stream is visited, so an audio
                // stream listed after a video stream still sets the mic icon.
                for (stream in participant.streams.values as Collection<MediaStreamInfo>) {
                    if (NullChecks.areEqual(
                            stream.streamType,
                            "video"
                        )
                    ) {
                        videoView.visibility = View.VISIBLE
                        val videoTrack = stream.track as VideoTrack
                        videoView.OooO0o(videoTrack)
                        streamStatus.markActive()
                    } else if (NullChecks.areEqual(
                            stream.streamType,
                            "audio"
                        )
                    ) {
                        streamStatus.markActive()
                        ivMicStatus.setImageResource(R.drawable.ic_mic_on_style)
                    }
                }


                // start participant listener to attach stream
                participant.addListener(
                    ParticipantStreamListener(
                        videoView,
                        streamStatus,
                        ivMicStatus
                    )
                )

                // add participant view inside container
                participantGrid.addView(participantView)
                // Each added tile re-flows the whole grid, so n new members lay the grid out n
                // times, the last time with every tile present.
                updateGridLayout(false)
            }
        }
    }

    // Assigns each child view its row and column in the grid
    fun updateGridLayout(orientation: Boolean) {
        val totalViews = participantGrid.childCount
        var col = 0
        var row = 0

        // true places tiles two per row whatever the count, so five tiles give rows of 2, 2 and 1.
        // false takes the per-row count from getCol.
        if (orientation) {

            for (i in 0..<totalViews) {
                val child = participantGrid.getChildAt(i)
                val params = child.layoutParams as GridLayout.LayoutParams
                params.columnSpec = GridLayout.spec(col, 1, 1f)
                params.rowSpec = GridLayout.spec(row, 1, 1f)

                col++
                if (col == 2) {
                    col = 0
                    row++
                }
            }
            participantGrid.requestLayout()

        } else {
            for (i in 0..<totalViews) {
                val child = participantGrid.getChildAt(i)
                val params = child.layoutParams as GridLayout.LayoutParams
                params.columnSpec = GridLayout.spec(col, 1, 1f)
                params.rowSpec = GridLayout.spec(row, 1, 1f)

                col++
                val colCount = getCol(participantViewMap.size)
                // getCol goes above 2 at five or more tiles, and the method then throws instead of
                // placing them. With zero children the loop never reaches this check.
                if (colCount > 2) {
                    throw IllegalStateException("${participantViewMap.size} videos not allowed.")
                }
                if (col == colCount) {
                    col = 0
                    row++
                }
            }
            participantGrid.requestLayout()
        }
    }

    // Number of views per row for the given number of videos
    private fun getCol(total: Int): Int {
        // The divisor is the total clamped to 1..2, and the result is ceil(total / divisor) with a
        // floor of 1. So 0 or 1 gives 1, 2 gives 2/2 = 1, 3 gives ceil(1.5) = 2, 4 gives 2, and 5
        // gives ceil(2.5) = 3.
        return max(
            1.0,
            ceil(total / min(max(1.0, total.toDouble()), 2.0).toInt().toDouble())
        )
            .toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout first
        val view = inflater.inflate(R.layout.fragment_view2, container, false)

        participantGrid = view.findViewById<GridLayout>(R.id.participantGridLayout_meet)

        // Initialize viewPager and tabLayout from the activity (not the fragment layout)
        viewPager = activity?.findViewById<ViewPager2>(R.id.view_grid_meet)
        // Both stay null if the fragment has no activity or the activity lacks these ids, and
        // setPageGroups dereferences both with !!.
        tabLayout = activity?.findViewById<TabLayout>(R.id.tab_layout_dots)

        return view
    }

    override fun onDestroy() {
        // Unregistering first stops the registry from calling into this fragment while its tiles
        // are torn down.
        if (joinListener != null) participantRegistry?.listeners?.remove(joinListener!!)
        // list of participant view
        val childrens = participantGrid.childCount

        // Each tile's video view is hidden, released through OooO0oO() and taken off its
        // participant's listeners before the views are dropped.
        for (i in 0..<childrens) {
            val playerView: VideoView? = participantGrid.getChildAt(i)
                .findViewById<View>(R.id.partVideoView) as VideoView?
            if (playerView != null) {
                playerView.visibility = View.GONE
                playerView.OooO0oO()
                // Every tracked participant is checked, because the tile view does not say whose
                // it is.
                participantsById?.values?.forEach { p -> p!!.listeners.removeIf { it is ParticipantStreamListener && it.videoView === playerView } }
            }
        }

        // remove all participant views from container
        participantGrid.removeAllViews()
        // clean instance
        participantsById = null

        super.onDestroy()
    }

    /**
     * Only the group at pageIndex is visited and local participants are skipped, so only remote
     * video on this page gets pauseConsumer.
     */
    override fun onPause() {
        val givenIndex: Int = pageIndex
        val size: Int = pageGroups?.size ?: 0
        if (givenIndex < size) {
            var newFragmentList: MutableList<Participant> =
                ArrayList<Participant>()
            // The loop ends with newFragmentList set to pageGroups[pageIndex], and the guard above
            // makes sure that index exists.
            for (i in 0..<pageGroups!!.size) {
                if (pageIndex != i) continue
                newFragmentList = pageGroups!!.get(i)
            }
            for (participant in newFragmentList) {
                if (participant.isLocal) continue
                for (consumer in participant.streams.values as Collection<MediaStreamInfo>) {
                    if (NullChecks.areEqual(
                            consumer.streamType,
                            "video"
                        )
                    ) {

                        val callSession              = ListenerRegistry.callSession
                        // This shadows the loop variable, so from here on consumer is the stream's
                        // consumer and not the MediaStreamInfo.
                        val consumer    = consumer.consumer
                        val callController = callSession.controller
                        ErrorReporter.init()
                        var loggerDesc: PendingRequest? = null
                        // A logging failure only leaves loggerDesc null. That skips the status
                        // updates below, but the request still goes out.
                        try {
                            val logger = callSession.eventReporter
                            if (logger != null) {
                                loggerDesc = logger.log("Sending PauseConsumer Request", null, null)
                            }
                        } catch (e: Exception) {
                            ErrorReporter.tag("VideoSDK").error(e.message)
                        }

                        try {
                            // An already paused consumer gets no request, and its log entry is
                            // closed with code 3 and the failure text instead.
                            if (consumer.isPaused()) {
                                if (loggerDesc != null) {
                                    try {
                                        callSession.eventReporter.updateRequest(
                                            loggerDesc,
                                            3, "Request of pauseConsumer Failed \n Consumer is already paused"
                                        )
                                    } catch (e: Exception) {
                                        ErrorReporter.tag("VideoSDK").error(e.message)
                                    }
                                }
                            } else {
                                val requester = callSession.protooClient
                                val reqData   = JSONObject()
                                // The request carries only the consumer's id from OooOO0o(). The
                                // same id goes to ConsumerTaskDispatcher with 0x01, where onResume
                                // passes 0x03.
                                JsonUtils.put(reqData, "consumerId", consumer.OooOO0o())
                                requester.request("pauseConsumer", reqData)
                                // request() runs before OooOOOO() and the dispatch, so a
                                // CodecException thrown by request() skips both.
                                consumer.OooOOOO()
                                (callController.liveValue as LiveValue).dispatchTo(
                                    ConsumerTaskDispatcher(consumer.OooOO0o(), "local", 0x01)
                                )
                                // Code 2 goes with the success text, and code 3 with each failure
                                // text.
                                if (loggerDesc != null) {
                                    callSession.eventReporter.updateRequest(
                                        loggerDesc,
                                        2,
                                        "PauseConsumer Request Sent Successfully"
                                    )
                                }
                            }
                        } catch (e: CodecException) {
                            // Only CodecException is handled here, while onResume's handler takes
                            // any Exception.
                            EventReporter.log(
                                "error in pauseConsumer() \n ProtooException " + e.message,
                                "ERROR"
                            )
                            e.printStackTrace()

                            CallSession2.logError(e)
                            // The controller's handleError runs after the error is logged, and
                            // then the request's log entry is closed with code 3.
                            callController.handleError()
                            if (loggerDesc != null) {
                                callSession.eventReporter.updateRequest(
                                    loggerDesc,
                                    3,
                                    "Request of pauseConsumer Failed \n ProtooException" + e.message
                                )
                            }
                        }

                    }
                }
            }
        }
        super.onPause()
    }


    /**
     * Mirrors onPause for the same page. Each paused remote video consumer gets a resumeConsumer
     * request, and one that is not paused only has its log entry closed with code 3.
     */
    override fun onResume() {
        if (pageGroups != null && pageIndex < pageGroups!!.size) {
            val newFragmentList: MutableList<Participant> = this@ParticipantGridFragment.pageGroups!!.get(pageIndex)
            for (participant in newFragmentList) {
                if (participant.isLocal) continue
                for (consumer in participant.streams.values as Collection<MediaStreamInfo>) {
                    if (NullChecks.areEqual(
                            consumer.streamType,
                            "video"
                        )
                    ) {

                        val callSession              = ListenerRegistry.callSession
                        val consumer    = consumer.consumer
                        val callController = callSession.controller
                        ErrorReporter.init()
                        var loggerDesc: PendingRequest? = null
                        try {
                            val logger = callSession.eventReporter
                            if (logger != null) {
                                loggerDesc = logger.log("Sending ResumeConsumer Request", null, null)
                            }
                        } catch (e: Exception) {
                            ErrorReporter.tag("VideoSDK").error(e.message)
                        }
                        try {
                            if (!consumer.isPaused()) {
                                if (loggerDesc != null) {
                                    try {
                                        callSession.eventReporter.updateRequest(
                                            loggerDesc,
                                            3,
                                            "Request of resumeConsumer Failed \n Consumer is not paused"
                                        )
                                    } catch (e: Exception) {
                                        ErrorReporter.tag("VideoSDK").error(e.message)
                                    }
                                }
                            } else {
                                val requester = callSession.protooClient
                                val reqData = JSONObject()
                                JsonUtils.put(reqData, "consumerId", consumer.OooOO0o())
                                requester.request("resumeConsumer", reqData)
                                // OooOOOo() here and 0x03 below take the places of onPause's
                                // OooOOOO() and 0x01.
                                consumer.OooOOOo()
                                (callController.liveValue as LiveValue).dispatchTo(
                                    ConsumerTaskDispatcher(consumer.OooOO0o(), "local", 0x03)
                                )
                                if (loggerDesc != null) {
                                    callSession.eventReporter.updateRequest(
                                        loggerDesc,
                                        2,
                                        "ResumeConsumer Request Sent Successfully"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception in the request path gets the same handling: it is
                            // reported, handleError runs, and the entry is closed with code 3.
                            EventReporter.log("error in resumeConsumer() \n " + e.message, "ERROR")
                            e.printStackTrace()
                            CallSession2.logError(e)
                            callController.handleError()
                            if (loggerDesc != null) {
                                callSession.eventReporter.updateRequest(
                                    loggerDesc,
                                    3,
                                    "Request of resumeConsumer Failed \n" + e.message
                                )
                            }
                        }
                    }
                }
            }
        }
        super.onResume()
    }

    /**
     * Order matters. The registry listener is registered before the first partition is laid out,
     * and setPageGroups sets currentPageGroup, which the later updateParticipants(null) needs;
     * that call then finds every member already tracked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The catch below has an empty body, so a failure at any step leaves the later steps
        // undone and nothing is reported.
        try{

            // The cast throws unless the host is an AllCallActivity, which ends setup at this
            // point.
            val testParent = activity as AllCallActivity

        this.participantGrid.setOnTouchListener(null)

        this.joinListener = ParticipantListenerHolder(this)


            // There is one registry per roomSession through getOrCreateInstance. roomSession!!
            // throws when nothing has assigned it.
            this.participantRegistry = ParticipantRegistry.getOrCreateInstance(roomSession!!)
            this.participantRegistry!!.listeners.add(joinListener!!)
            setPageGroups(
                this,
                participantRegistry!!.partition(),
                null
            )
            // add all participant views in this fragment's container
            updateParticipants(
                null
            )
            // update grid layout as per no. of videos in it
            updateGridLayout(participantRegistry!!.dirty)
            this.joinListener!!.onJoinUserChanged(
                null,
                null
            )
        }
        catch (e:Exception){

        }


    }

    companion object {
        /**
         * Stores the page groups and shows this fragment's page of participants
         */
        @JvmStatic
        fun setPageGroups(parent: ParticipantGridFragment, newPageGroups: ArrayList<MutableList<Participant>>,localPart: Participant?) {
            // The groups are stored even when pageIndex is out of range, and in that case
            // currentPageGroup and the tiles stay as they were.
            parent.pageGroups = newPageGroups
            val size =parent.pageGroups!!.size
            if (parent.pageIndex < size) {
                parent.currentPageGroup = parent.pageGroups!!.get(parent.pageIndex)
                // A showing popup is dismissed before updateParticipants adds or removes tiles.
                if (parent.popupWindow != null && parent.popupWindow!!.isShowing())
                    parent.popupWindow!!.dismiss()
                parent.updateParticipants(localPart)
                // The previous mediator is detached before a new one is attached to the same
                // TabLayout and ViewPager2. The empty configuration lambda gives tabs no text or
                // icon, so they act as page dots; with 3 groups the dots show, and with exactly
                // one they are hidden.
                if (parent.tabMediator != null && parent.tabMediator!!.isAttached()) parent.tabMediator!!.detach()
                parent.tabMediator = TabLayoutMediator(
                    parent.tabLayout!!, parent.viewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab, position -> })
                parent.tabMediator!!.attach()

                if (parent.pageGroups!!.size == 1) {
                    parent.tabLayout!!.setVisibility(View.GONE) //if no need of dots
                } else {
                    parent.tabLayout!!.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
