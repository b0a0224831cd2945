package app.task

/**
 * The common type of the app's scheduled tasks; [LiveTask] is the one kind the code has.
 */
interface BaseTask
