package bmicalc;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class BMIFileReader {
    
    private FileInputStream fis;
    private ObjectInputStream ois;
    private double pHeight, pWeight, bmi;
    private boolean fileReadError; 
    
    /**
     * Opens "bmi.dat" as an object stream. Any failure, including a missing file or a bad stream
     * header, only sets the flag, leaving the streams unusable.
     */
    public BMIFileReader(){
        try{
            fis = new FileInputStream("bmi.dat");
            ois = new ObjectInputStream(fis);
            fileReadError = false;             
        }catch(Exception ex){
            fileReadError = true;
        }
    }
    
    public BMIFileReader(String fileName){
        try{
            fis = new FileInputStream(fileName);
            ois = new ObjectInputStream(fis);
            fileReadError = false;             
        }catch(Exception ex){
            fileReadError = true;
        }
    }
    
    public boolean getFileReadError(){
        return fileReadError;
    }
    
    /**
     * The loop ends only through an exception, such as end of file or a bad cast. That exception
     * resets the flag to false, so a read never reports an error.
     */
    public void readBMI(){
      try{
          while(true){
            BMI Bmi = (BMI)ois.readObject();
          }
      }catch(Exception ex){
          fileReadError = false;
      }  
    }
    
}
