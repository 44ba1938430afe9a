// Stand-in for alxrm's audiowave library (rm.com.audiowave, not served): the seek listener of AudioWaveView.
package rm.com.audiowave

interface OnProgressListener {
    fun onStartTracking(progress: Float)

    fun onStopTracking(progress: Float)

    fun onProgressChanged(progress: Float, byUser: Boolean)
}
