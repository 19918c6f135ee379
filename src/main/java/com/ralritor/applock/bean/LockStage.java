/*
 * Plain constants with no fields or methods; the steps between them are driven by their users, not
 * by this type.
 */
package com.ralritor.applock.bean;

/**
 * The steps of creating a pattern: the first drawing, a drawing too short to use, the first
 * drawing taken and waiting to be drawn again, and the second drawing matching the first.
 */
public enum LockStage {
    Introduction,
    ChoiceTooShort,
    FirstChoiceValid,
    ChoiceConfirmed
}
