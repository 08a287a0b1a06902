/*
 * Backend replacement: the paths of questions and answers and of the experts (question/...).
 */
package backend;

class QuestionRoutes {

    static void register(Backend b) {
    }
}
