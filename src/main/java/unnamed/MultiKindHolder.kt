/*
 * One class serves several unrelated roles, and the constructor that ran decides which: kind
 * records that choice and target holds the object the methods cast and delegate to. The spring
 * methods b, f, h and j forward to a ge. c reads the tracker pair in an lx0. The WebSocket
 * callbacks forward to a VoiceSocketClient. The voice callbacks update a VoiceClient's playback
 * mixer, member map and UI state. Each method assumes target has the type its cast names, so
 * calling a method meant for another kind fails at that cast.
 */
package unnamed

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MultiKindHolder : okhttp3.WebSocketListener, md0, fb, ja2, b90 {
	/**
	 * Set once by each constructor. Only get, u and x branch on it; the other methods rely on
	 * target's runtime type instead.
	 */
	@JvmField
	val kind: Int

	@JvmField
	var target: Any? = null

	/**
	 * The shared lz.R is reused only when there is no threshold, damping is 1.0 and stiffness is
	 * 1500. A threshold builds the per-dimension array form (kind 6); anything else builds a
	 * single spring (kind 7). For example, (0.5f, 1500f, null) wraps a kind 7 holder in ge.
	 */
	constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: eb?) {
		this.kind = 9
		// The default spring without a threshold reuses the shared instance.
		val animations: Any = if (visibilityThreshold == null && dampingRatio == 1.0f && stiffness == 1500.0f) {
			lz.R
		} else if (visibilityThreshold != null) {
			MultiKindHolder(visibilityThreshold, dampingRatio, stiffness)
		} else {
			MultiKindHolder(dampingRatio, stiffness)
		}
		this.target = ge(animations, 9)
	}

	constructor(target: Any?, kind: Int) {
		this.kind = kind
		this.target = target
	}

	constructor(kind: Int) {
		this.kind = kind
	}

	constructor(tag: xq1) {
		this.kind = 11
		this.target = AtomicInteger(0)
	}

	/**
	 * Kind 10 holds the lx0 whose S and T trackers c reads.
	 */
	constructor() {
		this.kind = 10
		this.target = lx0()
	}

	/**
	 * This is an unbounded cached pool. It keeps no core threads and lets idle threads end after
	 * 60 seconds. The SynchronousQueue hands each task straight to a thread, so a new thread is
	 * created whenever none is idle.
	 */
	constructor(threadFactory: sg2) {
		this.kind = 2
		val queue = SynchronousQueue<Runnable>()
		val unit = TimeUnit.SECONDS
		this.target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
	}

	/**
	 * Builds one y80 per dimension of the threshold vector, each with the same damping and
	 * stiffness; get(index) reads this array for kind 6.
	 */
	constructor(visibilityThreshold: eb, dampingRatio: Float, stiffness: Float) {
		this.kind = 6
		val count = visibilityThreshold.b()
		this.target = Array(count) { i -> y80(dampingRatio, stiffness, visibilityThreshold.a(i)) }
	}

	constructor(dampingRatio: Float, stiffness: Float) {
		this.kind = 7
		this.target = y80(dampingRatio, stiffness)
	}

	private fun ignoreError(error: Throwable) {}

	override fun a(): Boolean {
		return false
	}

	/**
	 * b, f, h and j work only for the constructor that stores a ge in target.
	 */
	override fun b(velocity: eb, contentVelocity: eb, targetProjectedVelocity: eb): Long {
		return (target as ge).b(velocity, contentVelocity, targetProjectedVelocity)
	}

	/**
	 * Splits the packed maximum velocity into its two components with la2.b and la2.c. It runs
	 * each component through the matching tracker in S and T, then packs the two results with
	 * ks0.a.
	 */
	fun c(velocity: Long): Long {
		val tracker = target as lx0
		// The negated comparisons also catch NaN, because NaN > 0 is false.
		if (!(la2.b(velocity) > 0.0f) || !(la2.c(velocity) > 0.0f)) {
			dm0.b("maximumVelocity should be a positive value. You specified=" + la2.g(velocity))
		}
		return ks0.a((tracker.S as na2).b(la2.b(velocity)), (tracker.T as na2).b(la2.c(velocity)))
	}

	override fun e(collector: c90, continuation: bw): Any? {
		val frame: gd2
		// A gd2 whose V has the sign bit set is reused: the bit is cleared and the frame kept.
		// Otherwise a new frame wraps continuation.
		if (continuation is gd2 && (continuation.V and Int.MIN_VALUE) != 0) {
			continuation.V = continuation.V - Int.MIN_VALUE
			frame = continuation
		} else {
			frame = gd2(this, continuation)
		}
		val result = frame.U
		val label = frame.V
		// Label 1 means the collect call has resumed. Any other nonzero label is an invalid state
		// and is reported through c.u.
		if (label != 0) {
			if (label == 1) {
				ks0.y(result)
				return Unit
			}
			c.u("call to 'resume' before 'invoke' with coroutine")
			return null
		}
		ks0.y(result)
		// Collection is forwarded to the zv1 in target, with the collector wrapped as h7 kind 3.
		val stateFlow = target as zv1
		val wrapped = h7(collector, 3)
		// The label is set before the call, so a resume lands in the label 1 branch and returns
		// Unit.
		frame.V = 1
		stateFlow.e(wrapped, frame)
		return COROUTINE_SUSPENDED
	}

	override fun f(durationNanos: Long, initialValue: eb, targetValue: eb, initialVelocity: eb): eb {
		return (target as ge).f(durationNanos, initialValue, targetValue, initialVelocity)
	}

	@Suppress("UNCHECKED_CAST")
	override fun get(index: Int): x80 {
		// Kind 6 indexes the per-dimension array. Kind 7 returns the same spring for every index.
		// Any other kind returns target itself as an x80.
		return when (kind) {
			6 -> (target as Array<y80>)[index]
			7 -> target as y80
			else -> target as x80
		}
	}

	override fun h(nanos: Long, initial: eb, targetValue: eb, velocity: eb): eb {
		return (target as ge).h(nanos, initial, targetValue, velocity)
	}

	fun onAudio(packet: AudioPacket) {
		val client = target as VoiceClient
		val mixer = client.playback
		// Packets are dropped while no playback mixer exists or the client is deafened.
		if (mixer == null || client.deafened) {
			return
		}
		val peerId = packet.peerId
		val peers = mixer.streams
		var peer: RemoteStream? = peers.get(peerId)
		if (peer == null) {
			val created = RemoteStream(peerId)
			// If another thread inserted first, its RemoteStream is used, so every packet for this id
			// reaches one object.
			val existing = peers.putIfAbsent(peerId, created)
			peer = existing ?: created
		}
		val flags = packet.flags
		// Flag 4 or an empty payload stops the peer's stream.
		if ((flags and 4) == 0 && packet.data.size != 0) {
			// Spatial playback needs flag 2 clear and the spatial preference on; the preference
			// defaults to true.
			peer.spatial = (flags and 2) == 0 &&
				((target as VoiceClient).settings.prefs as SharedPreferences).getBoolean("spatial", true)
			// updateVolume runs for each packet while this peer's volume equals exactly 1.0f.
			if (peer.volume == 1.0f) {
				(target as VoiceClient).updateVolume(packet.peerId)
			}
			RemoteStream.enqueue(peer, packet.sequence, packet.data)
			return
		}
		// The reset happens under the peer's lock, so threads locking the same peer see ended,
		// lastSequence and playing change together.
		synchronized(peer) {
			peer.ended = true
			peer.lastSequence = -1
			peer.playing = false
		}
	}

	override fun j(initial: eb, targetValue: eb, currentVelocity: eb): eb {
		return (target as ge).j(initial, targetValue, currentVelocity)
	}

	override fun onOpen(webSocket: okhttp3.WebSocket, response: okhttp3.Response) {
		// Callbacks from a socket that is no longer the current one are ignored, so a stale
		// connection cannot reset retryCount or report OPEN.
		if ((target as VoiceSocketClient).socket !== webSocket) {
			return
		}
		val socket = target as VoiceSocketClient
		socket.retryCount = 0
		socket.ready = true
		(target as VoiceSocketClient).listener.onConnectionState(ConnectionState.OPEN, null)
		(target as VoiceSocketClient).onSocketOpened(webSocket)
	}

	override fun onMessage(webSocket: okhttp3.WebSocket, bytes: okio.ByteString) {
		(target as VoiceSocketClient).onBinaryMessage(webSocket, bytes)
	}

	override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
		// Answers the peer's close with normal-closure code 1000 before treating the socket as
		// lost.
		webSocket.close(1000, null)
		(target as VoiceSocketClient).onSocketLost(webSocket)
	}

	/**
	 * onClosing, onClosed and onFailure all report loss, so onSocketLost can run more than once
	 * for the same socket.
	 */
	override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
		(target as VoiceSocketClient).onSocketLost(webSocket)
	}

	override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: okhttp3.Response?) {
		(target as VoiceSocketClient).onSocketLost(webSocket)
	}

	fun setConnectionState(connectionState: ConnectionState, error: String?) = onConnectionState(connectionState, error)

	fun onPositions(packet: PositionsPacket) {
		val mixer = (target as VoiceClient).playback
		if (mixer != null) {
			val positions = packet.positions
			val size = positions.size
			var index = 0
			while (index < size) {
				val position = positions.get(index) as PeerPosition
				index++
				val peer = mixer.streams.get(position.peerId)
				// Positions for peers without a stream in the mixer are skipped.
				if (peer != null) {
					val x = position.x
					val y = position.y
					val z = position.z
					val yaw = packet.yaw
					var range = (target as VoiceClient).maxDistance
					val xSquared = x * x
					val zSquared = z * z
					val distance = Math.sqrt((y * y + xSquared + zSquared).toDouble()).toFloat()
					// Raising a range below 1 to 1 keeps the divisor positive.
					if (range < 1.0f) {
						range = 1.0f
					}
					// Volume falls linearly from 1 at the listener to 0 at range and stays 0
					// beyond it.
					val volume = (1.0f - distance / range).coerceIn(0.0f, 1.0f)
					val gain: StereoGain
					if (distance < 0.5f) {
						// Too close to pan: equal power on both channels.
						val centered = volume * 0.7071f
						gain = StereoGain(centered, centered)
					} else {
						// Pan by the direction relative to the listener's yaw, weighted by the horizontal share of the distance.
						val angle = Math.toRadians(Math.toDegrees(Math.atan2(-x.toDouble(), z.toDouble())) - yaw)
						val horizontal = Math.sqrt((xSquared + zSquared).toDouble()).toFloat() / distance
						// sin(angle) times 0.85 and the horizontal share, plus 1, falls in
						// 0.15..1.85. Multiplying by π/4 gives a pan angle inside 0..π/2. Example:
						// x=0, y=0, z=10 with range 20 gives distance 10 and volume 0.5. With yaw
						// 0 the angle is 0, so the pan is π/4 and both channels get about 0.354.
						val pan = ((Math.sin(angle) * horizontal * 0.85).toFloat() + 1.0f) * 0.7853982f
						val panAngle = pan.toDouble()
						gain = StereoGain(Math.cos(panAngle).toFloat() * volume, volume * Math.sin(panAngle).toFloat())
					}
					peer.stereoGain = gain
				}
			}
		}
	}

	fun onPlayers(players: List<Member>) {
		(target as VoiceClient).members = players
		val client = target as VoiceClient
		val capacity = players.size
		// The map starts with at least 16 slots of capacity.
		val initialCapacity = if (capacity < 16) 16 else capacity
		val names = LinkedHashMap<Any?, Any?>(initialCapacity)
		for (entry in players) {
			// Stream id to uuid, as updateVolume reads it; on a duplicate id the later uuid wins.
			names.put(entry.id, entry.uuid)
		}
		client.userIds = names
		(target as VoiceClient).refreshPlayers()
		(target as VoiceClient).applyVolumes()
	}

	@Throws(JSONException::class)
	fun onSessionState(state: ServerState) {
		var current = state
		val resync = (target as VoiceClient).needsResync
		val client = target as VoiceClient
		// After a resync request, the local mutes, mic and deafen choices are pushed to the server
		// and override its state. Otherwise the server's mic and deafen values are adopted
		// locally.
		if (resync) {
			client.needsResync = false
			val sender = target as VoiceClient
			val mutes = JSONObject().put("op", "localMutes")
				.put("uuids", JSONArray((target as VoiceClient).settings.blockedPlayers()))
			sender.sendJson(mutes)
			if (state.micMuted != (target as VoiceClient).micMuted) {
				val micSender = target as VoiceClient
				val mic = JSONObject().put("op", "setMic").put("muted", (target as VoiceClient).micMuted)
				micSender.sendJson(mic)
			}
			if (state.deafened != (target as VoiceClient).deafened) {
				val deafenSender = target as VoiceClient
				val deafen = JSONObject().put("op", "setDeafen").put("deafened", (target as VoiceClient).deafened)
				deafenSender.sendJson(deafen)
			}
			// The published session is rewritten with the local values just sent, instead of the
			// server's differing ones.
			current = state.copy(micMuted = (target as VoiceClient).micMuted, deafened = (target as VoiceClient).deafened)
		} else {
			client.micMuted = state.micMuted
			(target as VoiceClient).deafened = state.deafened
		}
		(target as VoiceClient).maxDistance = current.range.toFloat()
		val mixer = (target as VoiceClient).playback
		if (mixer != null) {
			mixer.deafened = current.deafened
		}
		// A blank name leaves the saved playerName preference unchanged.
		if (!current.playerName.isBlank()) {
			val settings = (target as VoiceClient).settings
			val name = current.playerName
			(settings.prefs as SharedPreferences).edit().putString("playerName", name).apply()
		}
		val uiState = (target as VoiceClient).state
		var value: Any?
		do {
			value = uiState.value
		} while (!uiState.compareAndSet(value, (value as VoiceUiState).copy(server = current)))
	}

	fun onConnectionState(connectionState: ConnectionState, error: String?) {
		// Any state other than OPEN marks the session for resync on the next server state and
		// stops transmitting.
		if (connectionState != ConnectionState.OPEN) {
			(target as VoiceClient).needsResync = true
			if ((target as VoiceClient).transmitting) {
				(target as VoiceClient).transmitting = false
			}
		}
		val client = target as VoiceClient
		val uiState = client.state
		var value: Any?
		var capturing: Boolean
		do {
			value = uiState.value
			// transmitting is reread on each attempt, so the published flag matches its value at
			// the moment of the swap.
			capturing = client.transmitting
		} while (!uiState.compareAndSet(
				value,
				(value as VoiceUiState).copy(status = connectionState, statusDetail = error, transmitting = capturing)
			)
		)
	}

	override fun u(error: Throwable) {
		when (kind) {
			// Kind 0 ignores the error.
			0 -> return
			else -> {
				// Any other kind treats target as an sz1. Under its lock, each pending wz callback
				// gets b() and the list is cleared. Then u.d() runs, and the owner is detached
				// from parent b and removed from the parent's f set under c_2.
				val owner = target as sz1
				synchronized(owner.a) {
					val pending = owner.k
					if (pending != null) {
						for (callback in pending) {
							(callback as wz).b()
						}
						// Nulling the list means a repeated call skips the callbacks.
						owner.k = null
					}
				}
				owner.u.d()
				val parent = owner.b
				parent.d(owner)
				synchronized(parent.c_2) {
					@Suppress("UNCHECKED_CAST")
					(parent.f as LinkedHashSet<Any?>).remove(owner)
				}
				return
			}
		}
	}

	override fun x(value: Any?) {
		// Only kind 0 reacts to a value, by running the by1 in target.
		when (kind) {
			0 -> {
				(target as by1).run()
				return
			}
			else -> return
		}
	}
}
