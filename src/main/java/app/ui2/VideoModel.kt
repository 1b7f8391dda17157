package app.ui2

// The videos list callback names the video model VideoModel.
typealias VideoModel = model.ItemModel
