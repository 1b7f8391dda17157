// Stand-in: Compose UI's ContentCaptureEventType (see CaptureEvent).
package app.capture

enum class CaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }
