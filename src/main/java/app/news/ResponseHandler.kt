package app.news

// The backend requests' observer under another name (see RequestObserver).
typealias ResponseHandler = RequestObserver
