package com.talratra.guang.adsource.mediatomsource;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.validator.ValidateWith;

/**
 * Runs the type, method and field validators over one scanned class. All their errors are
 * collected rather than stopping at the first.
 */
public final class AnnotationValidator implements ScannedClassValidator {
    /**
     * The list order sets the error order: class errors first, then methods, then fields.
     */
    private static final List<ValidatorBase<?>> VALIDATORS =
            Arrays.asList(
                    new TypeValidator(),
                    new MethodValidator(),
                    new FieldValidator());

    public static abstract class ValidatorBase<T extends Annotated> {
        /**
         * A single checker factory is shared by every validator.
         */
        private static final AnnotationCheckerFactory parser = new AnnotationCheckerFactory();

        /**
         * The private constructor limits subclasses to the nested classes in this file.
         */
        private ValidatorBase() {
        }

        /**
         * Returns all candidate objects to validate for {@code type}.
         */
        public abstract Iterable<T> getCandidates(ScannedClass type);

        public abstract List<Exception> validateCandidate(
                AnnotationChecker checker, T candidate);

        private List<Exception> validateAnnotations(T annotated) {
            List<Exception> errors = new ArrayList<Exception>();
            for (Annotation annotation : annotated.getAnnotations()) {
                ValidateWith validateWith = annotation
                        .annotationType().getAnnotation(ValidateWith.class);

                // Annotations whose type lacks @ValidateWith are skipped. Each one that has it
                // gets its own checker for this candidate.
                if (validateWith != null) {
                    AnnotationChecker validator = parser
                            .create(validateWith);

                    errors.addAll(validateCandidate(validator, annotated));
                }
            }

            return errors;
        }

        /**
         * No candidates, or no annotated candidates, gives an empty list, never null.
         */
        public List<Exception> validateAll(ScannedClass type) {
            List<Exception> errors = new ArrayList<Exception>();
            for (T candidate : getCandidates(type)) {
                errors.addAll(validateAnnotations(candidate));
            }

            return errors;
        }
    }

    public static class TypeValidator extends ValidatorBase<ScannedClass> {
        private TypeValidator() {
        }

        @Override
        public Iterable<ScannedClass> getCandidates(ScannedClass type) {
            return Collections.singletonList(type);
        }

        @Override
        public List<Exception> validateCandidate(
                AnnotationChecker checker, ScannedClass type) {
            return checker.checkClass(type);
        }
    }

    public static class MethodValidator extends ValidatorBase<ScannedMethod> {
        private MethodValidator() {
        }

        @Override
        public Iterable<ScannedMethod> getCandidates(ScannedClass type) {
            return type.getMethods();
        }

        @Override
        public List<Exception> validateCandidate(AnnotationChecker checker, ScannedMethod method) {
            return checker.checkMethod(method);
        }
    }

    public static class FieldValidator extends ValidatorBase<ScannedField> {
        private FieldValidator() {
        }

        @Override
        public Iterable<ScannedField> getCandidates(ScannedClass type) {
            return type.getFields();
        }

        @Override
        public List<Exception> validateCandidate(AnnotationChecker checker,
                                                 ScannedField field) {
            return checker.checkField(field);
        }
    }

    @Override
    public List<Exception> validate(ScannedClass type) {
        List<Exception> errors = new ArrayList<Exception>();
        for (ValidatorBase<?> validator : VALIDATORS) {
            errors.addAll(validator.validateAll(type));
        }

        return errors;
    }
}
