package app.music

// The music screen names the track screens' view model in package app.music.
typealias MusicTracksViewModel = app.viewmodel.MusicTracksViewModel
