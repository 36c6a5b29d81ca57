package jp.co.syvovio.movieplayer.data.source.optin.service
