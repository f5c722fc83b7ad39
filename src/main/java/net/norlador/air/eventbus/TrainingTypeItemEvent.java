/*
 * Posted when a row of the training filter list is tapped; text is the row's value.
 */
package net.norlador.air.eventbus;

public class TrainingTypeItemEvent {
    private String text;

    public TrainingTypeItemEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
