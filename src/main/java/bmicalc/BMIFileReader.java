package bmicalc;

import java.io.EOFException;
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
     * The loop ends only through an exception. The end of the file clears the flag; any other
     * failure, such as a stream that never opened, a bad cast or a corrupt stream, sets it. The file
     * is closed once the read is over.
     */
    public void readBMI(){
      try{
          while(true){
            BMI Bmi = (BMI)ois.readObject();
          }
      }catch(EOFException ex){
          fileReadError = false;
      }catch(Exception ex){
          fileReadError = true;
      }finally{
          try{
              fis.close();
          }catch(Exception ex){
          }
      }  
    }
    
}
